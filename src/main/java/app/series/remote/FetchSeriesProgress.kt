/*
 * Maps every getSerieProgreso entry for one series into an EpisodeProgressModel, not only the
 * first.
 */
package app.series.remote

import com.branodor.features.series.data.model.EpisodeProgressModel

class FetchSeriesProgress(
    private val repository: SeriesRepository,
    private val seriesId: String,
) {
    suspend operator fun invoke(): List<EpisodeProgressModel> {
        // A null data list gives an empty result. Missing numbers default to 0, completado to
        // false and serieId to the requested seriesId.
        return repository.apiService.getSerieProgreso(seriesId).data.orEmpty().map {
            EpisodeProgressModel(
                serieId = it.serieId ?: seriesId,
                temporadaNumero = it.temporadaNumero ?: 0,
                episodioNumero = it.episodioNumero ?: 0,
                segundo = it.segundo ?: 0,
                completado = it.completado ?: false,
            )
        }
    }
}
