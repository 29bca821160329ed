package app.movies.detail

import app.player.state.Result
import com.branodor.features.series.data.model.SeriesFilterModel

/**
 * Requests series with a default SeriesFilterModel and returns the use case's result as is.
 */
internal suspend fun MovieDetailViewModel.loadSeries(): Result {
  val filter = SeriesFilterModel()
  return seriesUseCase.loadSeries(filter)
}
