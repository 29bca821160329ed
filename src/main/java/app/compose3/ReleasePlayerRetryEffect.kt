/*
 * With the channel list shown, focuses the primary target after 80 ms; otherwise waits 50 ms and
 * focuses the secondary one only when controls are hidden and no next episode is queued.
 */
package app.compose3

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.State

internal suspend fun ReleasePlayerRetryEffect(primaryPlayer: FocusRequester, secondaryPlayer: FocusRequester, uiState: State<app.player.ui.PlayerState>) {
  if (!uiState.value.showChannelList) {
    kotlinx.coroutines.delay(50)
  } else {
    kotlinx.coroutines.delay(80)
    try { primaryPlayer.requestFocus() } catch (_: Exception) {}
    // With the channel list shown only the primary target is handled
    return
  }
  try {
    if (!uiState.value.showControls) {
        if (uiState.value.nextEpisode == null) {
            secondaryPlayer.requestFocus()
        }
    }
  } catch (_: Exception) {}
}
