package app.home

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import radio.viewmodel.RadioViewModel

/**
 * Collects [RadioViewModel.state] and folds it into [HomeAppState] via
 * [HomeAppState.update], skipping values equal to the previous one.
 */
internal suspend fun RadioViewModel.collectRadioState(appState: HomeAppState) {
    // The lambda compares with ==, so equal channel flows cause no update.
    state.map { it.toChannelFlow() }
        .distinctUntilChanged { old, new -> old == new }
        .collect { flow ->
            appState.update { copy(channelFlow = flow) }
        }
}
