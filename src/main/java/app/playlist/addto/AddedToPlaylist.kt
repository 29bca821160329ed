package app.playlist.addto

/** Written from its callers (PlaylistDialogViewModel's events, collectSongFlow): what adding a song to a playlist tells the screen. */
sealed class AddedToPlaylist

/**
 * Carries the playlist name that collectSongFlow passes to transform.
 */
data class Added(val playlistName: String) : AddedToPlaylist()
