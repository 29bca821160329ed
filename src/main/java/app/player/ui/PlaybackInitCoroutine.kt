/*
 * Starts playback setup by asking the view model to load episode navigation.
 */
package app.player.ui

private suspend fun initPlayback(viewModel: PlayerViewModel) {
    viewModel.loadEpisodeNav()
}
