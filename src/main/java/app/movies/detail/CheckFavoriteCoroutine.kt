/*
 * Sets isFavorite to whether the loaded movie list contains movieId; a non-Success result leaves
 * the state unchanged.
 */
package app.movies.detail

import app.player.state.Success
import com.branodor.features.movies.data.model.MovieModel
import kotlinx.coroutines.flow.update

internal suspend fun MovieDetailViewModel.checkFavorite() {
  val result = movieRepositoryLoader.load()
  if (result is Success) {
    val list = result.data as List<MovieModel>
    val isFav = list.any { it.id == movieId }
    _uiState.update { it.copy(isFavorite = isFav) }
  }
}
