/*
 * Snapshot of the series detail screen. The loaders replace it through copy, setting
 * episodeProgresses and continueEpisode while keeping every other field as it was.
 */
package app.series.detail

import com.branodor.features.series.data.model.EpisodeProgressModel
import com.branodor.features.series.data.model.SeriesDetailModel

data class SeriesDetailState(
    val detail: SeriesDetailModel?,
    val selectedSeason: Int,
    val continueEpisode: EpisodeProgressModel?,
    val autoResume: Boolean,
    val episodeProgresses: Map<String, EpisodeProgressModel>,
    val isFavorite: Boolean,
    val isLoading: Boolean,
    val error: String?,
    val downloadMessage: String?,
    val downloads: Map<String, *>
)
