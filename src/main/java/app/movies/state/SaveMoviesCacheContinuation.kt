/*
 * Loads movies for one filter into the view model's UI state, turning isLoading on before the
 * fetch and off afterwards. On Success, the list is written to the state; on ErrorState, a message
 * is stored instead. The unfiltered list is also saved to the local cache along with the genres
 * and the auth token.
 */
package app.movies.state

import app.player.state.ErrorState
import app.player.state.Success
import app.network.error.toErrorMessage
import com.branodor.features.movies.data.local.MoviesListCachePayload
import com.branodor.features.movies.data.model.MovieFilterModel
import com.branodor.features.movies.data.model.MovieModel
import kotlinx.coroutines.flow.update

class SaveMoviesCacheContinuation(
    val viewModel: MoviesViewModel,
    val filter: MovieFilterModel
) {

    suspend operator fun invoke() {
        // The old error is cleared before fetching, so a failed earlier load is not shown while
        // this one runs.
        this.viewModel._uiState.update { current ->
            current.copy(isLoading = true, error = null)
        }
        val movieRepository = this.viewModel.movieRepository
        when (val result = movieRepository.fetchMovies(this.filter)) {
            is Success -> {
                this.viewModel._uiState.update { current ->
                    current.copy(movies = result.data as List<MovieModel>, isLoading = false)
                }
                // The cache check reads the filter this load was started with, not the one in uiState.
                val value = this.viewModel.uiState.value
                // Only the unfiltered list is cached.
                if (this.filter.generoId == null && this.filter.buscar == null && this.filter.orden == null && value.movies.isNotEmpty()) {
                    // Nothing is cached when getToken returns null. The payload records the
                    // current time in milliseconds along with the token, movies and genres.
                    this.viewModel.tokenManager.getToken()?.let { token ->
                        this.viewModel.localCache.save(MoviesListCachePayload(System.currentTimeMillis(), token, value.movies, value.genres))
                    }
                }
            }

            is ErrorState -> {
                // The message comes from toErrorMessage applied to the failure, and the movies
                // from the previous load are kept.
                this.viewModel._uiState.update { current ->
                    current.copy(isLoading = false, error = toErrorMessage(result.error))
                }
            }

            else -> Unit
        }
    }
}
