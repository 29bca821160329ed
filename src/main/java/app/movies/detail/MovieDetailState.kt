/*
 * Immutable UI state for the movie detail screen, replaced through copy; every field has a
 * default, so MovieDetailState() is empty and not loading.
 */
package app.movies.detail

import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.movies.data.model.MovieProgressModel

data class MovieDetailState(
  val movie: MovieModel? = null,
  val progreso: MovieProgressModel? = null,
  val recomendados: List<RecommendedItem> = emptyList(), // 💥 Acepta películas y series
  val isFavorite: Boolean = false,
  val isLoading: Boolean = false,
  val error: String? = null,
  val autoResume: Boolean = false
)
