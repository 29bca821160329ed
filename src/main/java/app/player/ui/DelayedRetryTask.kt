/*
 * Stops the view model's retry loop after three seconds, but only if the controls were showing
 * when run began.
 */
package app.player.ui

import kotlinx.coroutines.delay

class DelayedRetryTask(
    private val viewModel: PlayerViewModel,
    private val state: androidx.compose.runtime.MutableState<PlayerState>,
) {
    suspend fun run() {
        if (state.value.showControls) {
            delay(3000)
            viewModel.stopRetryLoop()
        }
    }
}
