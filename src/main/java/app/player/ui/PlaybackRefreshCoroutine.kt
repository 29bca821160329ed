/*
 * Refreshes playback by delegating to the view model's startAutoNext.
 */
package app.player.ui

private suspend fun refreshPlayback(viewModel: PlayerViewModel) {
    viewModel.startAutoNext()
}
