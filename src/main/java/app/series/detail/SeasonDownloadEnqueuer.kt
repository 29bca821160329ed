/*
 * Queues every episode of a season for offline download, one DownloadRequest per episode, awaiting
 * each fetchDownload call in turn before the next.
 */
package app.series.detail

import api.SeriesApiUrls as ApiUrls
import com.branodor.features.offline.data.model.DownloadRequest
import com.branodor.features.series.data.model.SeasonModel
import com.branodor.features.series.data.model.SeriesModel

suspend fun SeriesDetailViewModel.enqueueSeasonDownloads(
    series: SeriesModel,
    season: SeasonModel
) {
    // Episodes go out in ascending episode number, so season 1 with episodes 3, 1, 2 queues 1, 2,
    // 3; an empty episode list queues nothing.
    season.episodios
        .sortedBy { it.episodioNumero }
        .forEach { episode ->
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
                    episodePosterUrl = season.posterUrl,
                    seriesName = series.titulo,
                    seasonNumber = episode.temporadaNumero,
                    episodeNumber = episode.episodioNumero
                )
            )
        }
}
