/*
 * Builds the recommendation list by loading movies and series at the same time, then merging up to
 * six of each into RecommendedItem entries in random order.
 */
package app.movies.detail

import app.player.state.Success
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.series.data.model.SeriesModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun MovieDetailViewModel.loadRecommendations(str: String?) {
  // Inside coroutineScope, a failure in either async cancels the other and is rethrown here.
  coroutineScope {
    val moviesDeferred = async { loadMovies(str) }
    val seriesDeferred = async { loadSeries() }

    val moviesResult = moviesDeferred.await()
    // The current movie is removed before take(6), so it never uses a slot; a failed load adds an
    // empty list.
    val recommendedMovies = if (moviesResult is Success) {
      (moviesResult.data as List<MovieModel>)
          .filter { it.id != movieId }
          .take(6)
          .map { RecommendedItem(it.id, it.titulo, it.posterUrl, false) }
    } else emptyList()

    val seriesResult = seriesDeferred.await()
    val recommendedSeries = if (seriesResult is Success) {
      (seriesResult.data as List<SeriesModel>)
          .take(6)
          .map { RecommendedItem(it.id, it.titulo, it.posterUrl, true) }
    } else emptyList()

    _uiState.update {
      // The last RecommendedItem argument is false for movies and true for series; e.g. 6 movies
      // and 4 series give 10 shuffled items.
      it.copy(recomendados = (recommendedMovies + recommendedSeries).shuffled())
    }
  }
}
