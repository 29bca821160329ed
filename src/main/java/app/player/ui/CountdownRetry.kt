/*
 * Counts down five seconds in state, one update per second, then raises the retry count and
 * switches to the next episode from the start if one is set.
 */
package app.player.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class CountdownRetry(
    private val viewModel: PlayerViewModel
) {
    suspend operator fun invoke() {
        var s = 5
        while (s > 0) {
            viewModel._state.update {
                it.copy(segundosParaSiguiente = s)
            }
            delay(1_000L)
            s--
        }
        viewModel._state.update {
            it.copy(segundosParaSiguiente = null)
        }
        // These steps run only after the full countdown; a cancelled delay throws first, leaving
        // retryJob and retryCount unchanged.
        viewModel.retryJob = null
        viewModel.retryCount++
        viewModel.state.value.nextEpisode?.let { nxt ->
            viewModel.switchToEpisode(nxt, resume = false)
        }
    }
}
