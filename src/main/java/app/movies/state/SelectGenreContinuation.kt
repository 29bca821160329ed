/*
 * Fetches the genre list and then starts a movie load with the resulting filter. If the genre
 * fetch does not succeed, movies are still loaded with the current filter, and the genres are left
 * as they were.
 */
package app.movies.state

import androidx.lifecycle.viewModelScope
import app.player.state.Success
import com.branodor.features.movies.data.model.MovieGenreModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectGenreContinuation(
    val viewModel: MoviesViewModel
) {

    suspend operator fun invoke() {
        val movieRepository = this.viewModel.genreRepository
        val repository = when (val result = movieRepository.fetchGenres()) {
            is Success -> result.data as List<MovieGenreModel>
            else -> null
        } ?: run {
            val filter = this.viewModel.uiState.value.filter
            this.viewModel.viewModelScope.launch {
                SaveMoviesCacheContinuation(viewModel, filter)()
            }
            return
        }
        // The selected genre is kept only if the new list contains it. For example, if generoId is
        // 7 but the fetched ids are 1 to 5, genreId becomes null and the filter falls back to all
        // genres.
        val genreId = repository.firstOrNull { candidate ->
            candidate.id == this.viewModel.uiState.value.filter.generoId
        }?.id
        this.viewModel._uiState.update { current ->
            current.copy(genres = repository, filter = current.filter.copy(generoId = genreId))
        }
        val filter = this.viewModel.uiState.value.filter
        // The load runs in viewModelScope, so this call returns without waiting for the movies,
        // and the launched job outlives the caller as long as the view model is alive.
        this.viewModel.viewModelScope.launch {
            SaveMoviesCacheContinuation(viewModel, filter)()
        }
    }
}
