/*
 * Queues one episode of a series for offline download by building a DownloadRequest from the
 * series, the episode and its optional season, and passing it to the view model's downloadManager.
 */
package app.series.detail

import api.SeriesApiUrls as ApiUrls
import com.branodor.features.offline.data.model.DownloadRequest
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.SeasonModel
import com.branodor.features.series.data.model.SeriesModel

suspend fun SeriesDetailViewModel.enqueueEpisodeDownload(
    series: SeriesModel,
    episode: EpisodeModel,
    season: SeasonModel?
) {
    downloadManager.fetchDownload(
        DownloadRequest(
            contentId = "series-${series.id}-t${episode.temporadaNumero}-e${episode.episodioNumero}",
            contentType = "EPISODE",
            title = episode.titulo ?: "Episodio ${episode.episodioNumero}",
            subtitle = episode.titulo,
            posterUrl = series.posterUrl.orEmpty(),
            downloadUrl = ApiUrls.buildDownloadUrl(
                episode.temporadaNumero, episode.episodioNumero, series.id
            ),
            episodePosterUrl = season?.posterUrl,
            seriesName = series.titulo,
            seasonNumber = episode.temporadaNumero,
            episodeNumber = episode.episodioNumero
        )
    )
}
