package app.movies.detail

import kotlinx.coroutines.flow.update

/**
 * Loads saved playback progress for movieId and stores it in the state.
 */
internal suspend fun MovieDetailViewModel.loadProgress() {
  val progreso = playbackRepository.repository.load(movieId)
  _uiState.update { it.copy(progreso = progreso) }
}
