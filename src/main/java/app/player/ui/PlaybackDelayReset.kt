package app.player.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class PlaybackDelayReset(
    private val delayMillis: Long,
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke() {
        // Cancelling during the delay leaves the controls visible.
        delay(delayMillis)
        viewModel._state.update { it.copy(showControls = false) }
    }
}
