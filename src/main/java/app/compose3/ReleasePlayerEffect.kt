package app.compose3

import B0.x_2
import androidx.compose.runtime.MutableState

internal suspend fun ReleasePlayerEffect(primaryPlayer: x_2, secondaryPlayer: x_2, uiState: MutableState<app.player.ui.PlayerState>) {
  kotlinx.coroutines.delay(80)
  try {
    // With controls shown, primaryPlayer is passed. With them hidden, secondaryPlayer is passed
    // only without a next episode or channel list.
    if (!uiState.value.showControls) {
        if (uiState.value.nextEpisode == null && !uiState.value.showChannelList) {
            x_2.a(secondaryPlayer)
        }
    } else {
        x_2.a(primaryPlayer)
    }
  } catch (_: Exception) {}
}
