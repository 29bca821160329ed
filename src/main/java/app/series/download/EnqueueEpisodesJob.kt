/*
 * Queues downloads for every episode of one series. The job shares the view model's _uiState,
 * adding the series id to downloadingIds for the whole run. It fetches the series detail on the
 * data source's IO dispatcher and queues one request per episode on the view model's download
 * queue. Seasons are taken in ascending number, and episodes in ascending episode number within
 * each season. The id is removed once the run finishes.
 */
package app.series.download

import api.SeriesApiUrls as ApiUrls
import app.common.safeApiCall
import app.player.state.Success
import app.series.remote.FetchSeriesDetail
import com.branodor.features.offline.data.model.DownloadRequest
import com.branodor.features.series.data.model.SeriesDetailModel
import com.branodor.features.series.data.model.SeriesModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class EnqueueEpisodesJob(
    private val viewModelRef: SeriesListViewModel,
    private val series: SeriesModel,
) {
    suspend fun run() {
        // Marcar serie como en descarga
        viewModelRef._uiState.update { state ->
            state.copy(downloadingIds = state.downloadingIds + series.id)
        }

        // Obtener detalle con todos los episodios
        val dataSource = viewModelRef.remoteEpisodes.repository.remote
        // run suspends here until the fetch completes on the data source's dispatcher.
        val result = withContext(dataSource.ioDispatcher) {
            safeApiCall(dataSource.errorHandler) { FetchSeriesDetail(dataSource, series.id)() }
        }
        // Any result that is not Success queues nothing, but the id is still removed below.
        if (result is Success) {
            val seriesDetail = result.data as SeriesDetailModel
            // Sorting makes requests reach the queue in season order, then episode order.
            seriesDetail.temporadas.sortedBy { it.numero }.forEach { season ->
                season.episodios.sortedBy { it.episodioNumero }.forEach { episode ->
                    val request = DownloadRequest(
                        contentId = "series-${series.id}-t${episode.temporadaNumero}-e${episode.episodioNumero}",
                        contentType = "EPISODE",
                        title = episode.titulo ?: "Episodio ${episode.episodioNumero}",
                        subtitle = episode.titulo,
                        posterUrl = series.posterUrl ?: "",
                        downloadUrl = ApiUrls.buildDownloadUrl(
                            temporada = episode.temporadaNumero,
                            episodio = episode.episodioNumero,
                            serieId = series.id
                        ),
                        seriesName = series.titulo,
                        episodePosterUrl = season.posterUrl,
                        seasonNumber = episode.temporadaNumero,
                        episodeNumber = episode.episodioNumero,
                    )
                    // For series id 7, season 2, episode 5, the content id is "series-7-t2-e5". If
                    // the episode has no title, the title becomes "Episodio 5" and the subtitle
                    // stays null.
                    viewModelRef.downloadQueue.fetchDownload(request)
                }
            }
        }

        // Remover de downloadingIds
        viewModelRef._uiState.update { state ->
            state.copy(downloadingIds = state.downloadingIds - series.id)
        }
    }
}
