/*
 * When the channel list is shown during playback, waits three seconds, then calls the view model's
 * showError.
 */
package app.compose3

import androidx.compose.runtime.MutableState

internal suspend fun DelayedControllerEffect(uiState: MutableState<app.player.ui.PlayerState>, viewModel: app.player.ui.PlayerViewModel) {
    if (uiState.value.showChannelList && uiState.value.isPlaying) {
        kotlinx.coroutines.delay(3000)
        viewModel.showError()
    }
}
