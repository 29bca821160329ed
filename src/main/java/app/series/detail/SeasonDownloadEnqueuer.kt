package app.series.detail

import com.branodor.features.offline.data.model.DownloadRequest
import com.branodor.features.series.data.model.SeasonModel
import com.branodor.features.series.data.model.SeriesModel

suspend fun SeriesDetailViewModel.enqueueSeasonDownloads(
    series: SeriesModel,
    season: SeasonModel
) {
    // Episodes are enqueued one at a time in ascending episode number. Ids use the same format as
    // single-episode downloads so they show in the detail downloads map.
    season.episodios
        .sortedBy { it.episodioNumero }
        .forEach { episode ->
            downloadManager.enqueue(
                DownloadRequest(
                    contentId = "series-${series.id}-t${episode.temporadaNumero}-e${episode.episodioNumero}",
                    contentType = "EPISODE",
                    title = episode.titulo ?: "Episodio ${episode.episodioNumero}",
                    subtitle = episode.titulo,
                    thumbnailUrl = series.posterUrl.orEmpty(),
                    downloadUrl = ApiUrls.buildDownloadUrl(
                        episode.temporadaNumero, episode.episodioNumero, series.id
                    ),
                    posterUrl = season.posterUrl,
                    seriesTitle = series.titulo,
                    temporada = episode.temporadaNumero,
                    episodio = episode.episodioNumero
                )
            )
        }
}
