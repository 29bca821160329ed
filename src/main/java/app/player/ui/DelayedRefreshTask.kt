/*
 * Waits 800 ms, then calls the view model's user-unpause handler.
 */
package app.player.ui

import kotlinx.coroutines.delay

class DelayedRefreshTask(
    private val viewModel: PlayerViewModel,
) {
    suspend fun run() {
        delay(800)
        viewModel.onUserUnpause()
    }
}
