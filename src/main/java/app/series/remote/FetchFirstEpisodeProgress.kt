/*
 * Reads the first progress entry that getSerieProgreso returns for one series and copies it into
 * an EpisodeProgressModel.
 */
package app.series.remote

import com.branodor.features.series.data.model.EpisodeProgressModel

class FetchFirstEpisodeProgress(
    private val repository: SeriesRepository,
    private val seriesId: String,
) {
    // Without progress data, a default model starting at zero is returned.
    suspend operator fun invoke(): EpisodeProgressModel {
        // A null data list, an empty list and a null first entry all leave data null, so every
        // field below takes its fallback.
        val data = repository.apiService.getSerieProgreso(seriesId).data?.firstOrNull()
        return EpisodeProgressModel(
            serieId = data?.serieId ?: seriesId,
            temporadaNumero = data?.temporadaNumero ?: 0,
            episodioNumero = data?.episodioNumero ?: 0,
            segundo = data?.segundo ?: 0,
            completado = data?.completado ?: false,
        )
    }
}
