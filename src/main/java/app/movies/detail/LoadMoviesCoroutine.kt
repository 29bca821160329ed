/*
 * Wraps the optional string in a MovieFilterModel and returns the rating use case's result as is.
 */
package app.movies.detail

import app.player.state.Result
import com.branodor.features.movies.data.model.MovieFilterModel

internal suspend fun MovieDetailViewModel.loadMovies(str: String?): Result {
  val filter = MovieFilterModel(str)
  return ratingUseCase.fetchMovies(filter)
}
