/*
 * After a 450 ms pause, switches live playback to the zap channel at index: it detaches the
 * current player, builds the channel's config, resets state, prepares the holder and restarts
 * updates.
 */
package app.player.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class SwitchZapChannel(
    private val viewModel: PlayerViewModel,
    private val index: Int
) {
    suspend operator fun invoke() {
        delay(450L)
        val ph = viewModel.playerHolder
        // seekPending blocks overlapping switches; an out-of-range index returns without changes.
        if (viewModel.seekPending) return
        val nextZap = viewModel.config.canalesZap.getOrNull(index) ?: return
        viewModel.seekPending = true
        try {
            ph.player?.stop()
            // The flow is nulled and the listener removed before prepare; both are restored
            // afterwards on the holder's player.
            viewModel._playerFlow.value = null
            ph.player?.removeListener(viewModel.playerListener)
            val newConfig = viewModel.config.copy(
                url = "https://streams.example/api/tvenvivo/proxy/${nextZap.id}",
                titulo = nextZap.nombre,
                contentId = "live-${nextZap.id}",
                zapIndex = index
            )
            viewModel.config = newConfig
            viewModel._state.update {
                resetPlaybackState(it).copy(config = newConfig, zapIndex = index, error = null)
            }
            ph.prepare(newConfig)
            ph.player?.addListener(viewModel.playerListener)
            viewModel._playerFlow.value = ph.player
            viewModel.startPresence()
            viewModel.startProgressUpdates()
        } finally {
            // This runs even when preparing throws.
            viewModel.seekPending = false
        }
    }
}
