/*
 * Feeds every view model event into an EventCollector bound to the snackbar host state.
 */
package app.library

import androidx.compose.material3.SnackbarHostState as i4_2

class StateCollector(
    private val viewModel: MusicViewModel,
    private val hostState: i4_2
) {
    /**
     * Suspends until the event flow ends or the calling coroutine is cancelled.
     */
    suspend fun collectStates() {
        viewModel.events.flow
            .collect(EventCollector(hostState, 0))
    }
}
