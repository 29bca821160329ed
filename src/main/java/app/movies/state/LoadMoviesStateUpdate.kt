/*
 * Fetches the favourite movies from the view model's filter repository and, on Success, writes
 * them into the favoritos field; any other result leaves the UI state unchanged.
 */
package app.movies.state

import app.player.state.Success
import com.branodor.features.movies.data.model.MovieModel
import kotlinx.coroutines.flow.update

class LoadMoviesStateUpdate(
    val viewModel: MoviesViewModel
) {

    suspend operator fun invoke() {
        when (val result = this.viewModel.filterRepository.load()) {
            is Success -> this.viewModel._uiState.update { current ->
                current.copy(favoritos = result.data as List<MovieModel>)
            }

            else -> Unit
        }
    }
}
