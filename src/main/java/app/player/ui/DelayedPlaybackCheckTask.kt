/*
 * Calls the view model's error handler after three seconds, but only if the channel list was
 * showing and playback was running when run began.
 */
package app.player.ui

import kotlinx.coroutines.delay

class DelayedPlaybackCheckTask(
    private val viewModel: PlayerViewModel,
    private val state: androidx.compose.runtime.MutableState<PlayerState>,
) {
    suspend fun run() {
        // The check happens once, before the wait, and is not repeated afterwards.
        if (state.value.showChannelList && state.value.isPlaying) {
            delay(3000)
            viewModel.handleError()
        }
    }
}
