/*
 * Builds an episode download request from one playlist episode and hands it to the view model's
 * download manager to queue.
 */
package app.player.ui

import com.branodor.features.offline.data.model.DownloadRequest
import com.branodor.features.player.data.model.EpisodioLista

/**
 * Downloads a single episode
 */
private suspend fun downloadEpisode(
    viewModel: PlayerViewModel,
    episodio: EpisodioLista
) {
    // The episode title fills both title and subtitle, while the series poster and the episode
    // thumbnail go to separate poster fields.
    viewModel.descargasApi.manager.enqueueDownload(
        DownloadRequest(
            contentId = episodio.contenidoId,
            contentType = "EPISODE",
            title = episodio.titulo,
            subtitle = episodio.titulo,
            posterUrl = episodio.posterSerieUrl,
            downloadUrl = episodio.urlDescarga,
            episodePosterUrl = episodio.thumbnailUrl,
            seriesName = episodio.nombreSerie,
            seasonNumber = episodio.temporada,
            episodeNumber = episodio.episodio
        )
    )
}
