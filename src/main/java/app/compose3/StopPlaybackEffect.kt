/*
 * Unless forced or controls are hidden, refocuses the player after 80 ms, then starts the view
 * model's limit timer if its own state still shows controls.
 */
package app.compose3

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableState

internal suspend fun StopPlaybackEffect(force: Boolean, player: FocusRequester, viewModel: app.player.ui.PlayerViewModel, uiState: MutableState<app.player.ui.PlayerState>) {
    if (force || !uiState.value.showControls) return
    
    kotlinx.coroutines.delay(80)
    try {
        player.requestFocus()
    } catch (_: Exception) {}

    if (viewModel.state.value.showControls) {
        viewModel.startLimitTimer()
    }
}
