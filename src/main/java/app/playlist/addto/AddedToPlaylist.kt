package app.playlist.addto

/**
 * Carries the playlist name that collectSongFlow passes to transform.
 */
data class Added(val playlistName: String) : AddedToPlaylist()
