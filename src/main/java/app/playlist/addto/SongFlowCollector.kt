/*
 * Suspends while it collects the dialog's events, sending an Added playlist name to transform and
 * any other event to projector.
 */
package app.playlist.addto

suspend fun collectSongFlow(
    viewModel: PlaylistDialogViewModel,
    transform: (String) -> Unit,
    projector: () -> Unit,
) {
    viewModel.events.collect { event ->
        when (event) {
            is Added -> transform(event.playlistName)
            else -> projector()
        }
    }
}
