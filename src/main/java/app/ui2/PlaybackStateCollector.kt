/*
 * Renders the catalog view model's play state and speed into the fragment's controls, once for
 * each emitted state.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.playbackStateCollector(fragment: HomeFragment) {
                val vm = fragment.getCatalogViewModel()
                vm.uiState.state.collect { state ->
                    fragment.renderPlaybackControls(state.isPlaying, state.playbackSpeed)
                }
        }
