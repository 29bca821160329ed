package app.series.detail

import com.branodor.features.offline.data.model.DownloadRequest
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.SeasonModel
import com.branodor.features.series.data.model.SeriesModel

suspend fun SeriesDetailViewModel.enqueueEpisodeDownload(
    series: SeriesModel,
    episode: EpisodeModel,
    season: SeasonModel?
) {
    // The id format, e.g. series 7, season 2, episode 5 gives "series-7-t2-e5", must match the
    // prefix filter in SeriesDetailViewModel. A null titulo gives title "Episodio N" and a null
    // subtitle.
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
            posterUrl = season?.posterUrl,
            seriesTitle = series.titulo,
            temporada = episode.temporadaNumero,
            episodio = episode.episodioNumero
        )
    )
}
