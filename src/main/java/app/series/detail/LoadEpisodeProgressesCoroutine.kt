package app.series.detail

import kotlinx.coroutines.flow.update

/**
 * Loads the progress of [episodes] in [season] and stores the result in the detail state.
 */
suspend fun SeriesDetailViewModel.loadEpisodeProgresses(
    season: Int,
    episodes: List<Int>
) {
    val progresses = episodeRepository.repository.loadSeasonProgress(seriesId, season, episodes)
    _state.update { it.copy(episodeProgresses = progresses) }
}
