/*
 * Queries getSeries with the genre, search and order values of the held SeriesFilterModel, then
 * maps the results through toSeriesModel, giving an empty list when series is null.
 */
package app.series.remote

import com.branodor.features.series.data.model.SeriesFilterModel
import com.branodor.features.series.data.model.SeriesModel

class FetchFilteredSeries(
    private val repository: SeriesRepository,
    private val filter: SeriesFilterModel,
) {
    suspend operator fun invoke(): List<SeriesModel> {
        return repository.apiService.getSeries(
            filter.generoId,
            filter.buscar,
            filter.orden,
            null,
        ).series.orEmpty().map(repository::toSeriesModel)
    }
}
