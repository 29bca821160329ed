package app.series.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the progress of [episodes] in [season] and stores the result in the detail state.
 */
fun SeriesDetailViewModel.loadEpisodeProgresses(
    season: Int,
    episodes: List<*>
): suspend CoroutineScope.() -> Unit = {
    val progresses = episodeProgressesUseCase.repository.getEpisodeProgresses(seriesId, season, episodes)
    _state.update { it.copy(episodeProgresses = progresses) }
}
