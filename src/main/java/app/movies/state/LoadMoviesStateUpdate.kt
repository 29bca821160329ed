package app.movies.state

import app.player.state.Success
import kotlinx.coroutines.flow.update

class LoadMoviesStateUpdate(
    val viewModel: MoviesViewModel
) {

    /**
     * Only a successful load replaces favoritos. Any other result leaves state unchanged.
     */
    suspend operator fun invoke() {
        when (val result = this.viewModel.filterRepository.loadFilters()) {
            is Success -> this.viewModel.uiState.update { current ->
                current.copy(favoritos = result.data)
            }

            else -> Unit
        }
    }
}
