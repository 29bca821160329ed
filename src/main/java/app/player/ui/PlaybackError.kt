package app.player.ui

/** The error the player screen shows: the user's message and the technical details for the log. */
data class PlaybackError(val description: String, val technicalDetails: String)
