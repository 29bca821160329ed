package app.movies.detail

import app.common.SharedUtils
import app.player.state.ResultState
import app.series.remote.FetchFilteredSeries
import com.branodor.features.series.data.model.SeriesFilterModel
import com.branodor.features.series.data.model.SeriesModel

internal suspend fun MovieDetailViewModel.loadSeries(): ResultState<List<SeriesModel>> {
  // Uses a filter with default arguments, unlike loadMovies.
  val filter = SeriesFilterModel()
  val dataSource = seriesUseCase.repository.dataSource

  // Runs on the data source's dispatcher; the result goes back unchanged.
  return SharedUtils.binarySearch(dataSource.dispatcher, FetchFilteredSeries(dataSource, filter, null))
}
