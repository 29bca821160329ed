package app.playlist.addto

/**
 * One-shot UI events.
 */
sealed class PlaylistDetailEvent {
    /**
     * Its text is shown once as a snackbar.
     */
    data class ShowMessage(val text: String) : PlaylistDetailEvent()
}
