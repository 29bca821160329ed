/*
 * Maps every item from getSeriesFavoritos through SeriesRepository.toSeriesModel; a null series
 * list gives an empty list.
 */
package app.series.remote

import com.branodor.features.series.data.model.SeriesModel

class FetchFavoriteSeries(private val repository: SeriesRepository) {
    suspend operator fun invoke(): List<SeriesModel> {
        return repository.apiService.getSeriesFavoritos().series.orEmpty().map(repository::toSeriesModel)
    }
}
