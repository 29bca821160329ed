package app.player.ui

/**
 * A text track of the loaded stream as PlayerEventListener weighs it when it picks the subtitle to
 * show by the audio's language: forced or full, and its language. Written from that caller.
 */
data class SubtitleOption(
    val forced: Boolean,
    val language: String?,
)
