package app.compose3

import B0.x_2
import androidx.compose.runtime.MutableState

internal suspend fun ReleasePlayerRetryEffect(primaryPlayer: x_2, secondaryPlayer: x_2, uiState: MutableState<app.player.ui.PlayerState>) {
  // The wait is 50 ms without the channel list and 80 ms with it.
  if (!uiState.value.showChannelList) {
    kotlinx.coroutines.delay(50)
  } else {
    kotlinx.coroutines.delay(80)
    try { x_2.a(primaryPlayer) } catch (_: Exception) {}
    // With the channel list shown only the primary target is handled
    return
  }
  try {
    // Unlike ReleasePlayerEffect, shown controls lead to no call here.
    if (!uiState.value.showControls) {
        if (uiState.value.nextEpisode == null) {
            x_2.a(secondaryPlayer)
        }
    }
  } catch (_: Exception) {}
}
