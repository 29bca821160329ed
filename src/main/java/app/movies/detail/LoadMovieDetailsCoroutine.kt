/*
 * Fetches the detail for movieId with isLoading set during the call. On Success it stores the
 * movie, then starts three coroutines in viewModelScope for progress, genre continuation and
 * favorite status; on ErrorState it stores a readable error message.
 */
package app.movies.detail

import androidx.lifecycle.viewModelScope
import app.player.state.ErrorState
import app.player.state.Success
import app.network.error.toErrorMessage
import com.branodor.features.movies.data.model.MovieModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun MovieDetailViewModel.loadMovieDetails() {
  _uiState.update { it.copy(isLoading = true) }

  when (val result = detailUseCase.fetchMovieDetail(movieId)) {
    is Success -> {
      val movie = result.data as MovieModel
      _uiState.update { it.copy(isLoading = false, movie = movie) }

      // These launches are not awaited, so the three jobs may finish in any order and after this
      // function returns.
      viewModelScope.launch { loadProgress() }
      val generoId = movie.generoId

      viewModelScope.launch { loadMovieContinuation(generoId) }
      viewModelScope.launch { checkFavorite() }
    }
    is ErrorState -> {
      _uiState.update {
        it.copy(isLoading = false, error = toErrorMessage(result.error))
      }
    }
  }
}
