/*
 * Suspends while the state flow is collected, writing each new channel flow into appState;
 * consecutive equal flows cause no update.
 */
package app.home

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import radio.viewmodel.RadioViewModel

internal suspend fun RadioViewModel.collectChannelState(appState: HomeAppState) {
    state.map { it.toChannelFlow() }
        .distinctUntilChanged()
        .collect { flow ->
            appState.update { copy(channelFlow = flow) }
        }
}
