/*
 * Builds a coroutine block that asks the repository for the series' continue episode and writes it
 * into the state.
 */
package app.series.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the episode to continue watching and stores it in the detail state when there is one.
 */
fun SeriesDetailViewModel.loadContinueEpisode(): suspend CoroutineScope.() -> Unit = {
    val progress = continueEpisodeUseCase.repository.getContinueEpisode(seriesId)
    if (progress != null) {
        // A null result leaves any earlier continueEpisode in place instead of clearing it.
        _state.update { it.copy(continueEpisode = progress) }
    }
}
