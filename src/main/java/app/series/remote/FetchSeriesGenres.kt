/*
 * Turns each getSeriesGeneros entry into a SeriesGenreModel, dropping entries without an id; a
 * missing nombre becomes empty.
 */
package app.series.remote

import com.branodor.features.series.data.model.SeriesGenreModel

class FetchSeriesGenres(private val repository: SeriesRepository) {
    suspend operator fun invoke(): List<SeriesGenreModel> {
        return repository.apiService.getSeriesGeneros().generos.orEmpty().mapNotNull { dto ->
            dto.id?.let { id -> SeriesGenreModel(id, dto.nombre.orEmpty()) }
        }
    }
}
