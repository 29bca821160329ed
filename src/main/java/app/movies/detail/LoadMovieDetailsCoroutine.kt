package app.movies.detail

import androidx.lifecycle.viewModelScope
import app.common.SharedUtils
import app.movies.data.FetchMovieDetail
import app.player.state.ErrorState
import app.player.state.Success
import app.ui.util.AppUiUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun MovieDetailViewModel.loadMovieDetails() {
  // Loading is shown before the fetch, which runs on the data source's dispatcher.
  _uiState.update { it.copy(isLoading = true) }

  val dataSource = detailUseCase.repository.dataSource
  when (val result = SharedUtils.binarySearch(dataSource.dispatcher, FetchMovieDetail(dataSource, movieId, null))) {
    is Success -> {
      _uiState.update { it.copy(isLoading = false, movie = result.data) }

      // These loads run concurrently and are not awaited, so this returns before they finish.
      viewModelScope.launch { loadProgress() }
      val generoId = result.data.generoId

      viewModelScope.launch { loadMovieContinuation(generoId) }
      viewModelScope.launch { checkFavorite() }
    }
    is ErrorState -> {
      // isLoading is cleared on failure too, and movie keeps its previous value.
      _uiState.update {
        it.copy(isLoading = false, error = AppUiUtils.errorMessageFor(result.error))
      }
    }
  }
}
