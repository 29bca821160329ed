package app.series.download

import app.player.state.Success
import kotlinx.coroutines.flow.update

internal suspend fun SeriesListViewModel.loadFavoritesContinuation() {
    val resultado = remoteFavorites.loadFavorites()
    // On failure the previous favorites list is kept.
    if (resultado is Success) {
        _uiState.update { it.copy(favoritos = resultado.data) }
    }
}
