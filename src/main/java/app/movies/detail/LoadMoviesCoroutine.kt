package app.movies.detail

import app.common.SharedUtils
import app.movies.data.FetchMovies
import app.player.state.ResultState
import com.branodor.features.movies.data.model.MovieFilterModel
import com.branodor.features.movies.data.model.MovieModel

/**
 * Returns the result unchanged and leaves UI state to the caller.
 */
internal suspend fun MovieDetailViewModel.loadMovies(str: String): ResultState<List<MovieModel>> {
  val filter = MovieFilterModel(str)
  val dataSource = watchlistUseCase.repository.dataSource

  // The fetch runs on the data source's own dispatcher.
  return SharedUtils.binarySearch(dataSource.dispatcher, FetchMovies(dataSource, filter, null))
}
