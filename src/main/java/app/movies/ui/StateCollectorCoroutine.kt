/*
 * Feeds each emission of the view model's UI state flow to a TvStateCollector.
 */
package app.movies.ui

import app.collect.TvStateCollector

class StateCollectorCoroutine(private val fragment: MovieDetailFragment) {
    suspend fun collect() {
        fragment.viewModel.value.uiStateFlow.flow.collect(TvStateCollector(7, fragment))
    }
}
