/*
 * Waits 800 ms, then resets the view model's reconnect failure count to zero.
 */
package app.player.ui

import kotlinx.coroutines.delay

class DelayedCounterResetTask(
    private val viewModel: PlayerViewModel,
) {
    suspend fun run() {
        delay(800)
        viewModel.reconnectFailures = 0
    }
}
