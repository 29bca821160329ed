/*
 * Once playback has ended, waits three minutes (180,000 ms), then calls onTimeout.
 */
package app.compose3

import androidx.compose.runtime.State

internal suspend fun IdleTimeoutEffect(uiState: State<app.player.ui.PlayerState>, onTimeout: () -> Unit) {
    if (uiState.value.isEnded) {
        kotlinx.coroutines.delay(180_000)
        onTimeout()
    }
}
