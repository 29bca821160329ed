/*
 * After 80 ms, moves focus to the primary target while controls are shown, otherwise to the
 * secondary one unless a next episode or the channel list is showing.
 */
package app.compose3

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.State

internal suspend fun ReleasePlayerEffect(primaryPlayer: FocusRequester, secondaryPlayer: FocusRequester, uiState: State<app.player.ui.PlayerState>) {
  kotlinx.coroutines.delay(80)
  try {
    if (!uiState.value.showControls) {
        if (uiState.value.nextEpisode == null && !uiState.value.showChannelList) {
            secondaryPlayer.requestFocus()
        }
    } else {
        primaryPlayer.requestFocus()
    }
  } catch (_: Exception) {}
}
