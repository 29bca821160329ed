/*
 * Loads favorites and, only on Success, replaces favoritos with the data; other results leave the
 * state as it is.
 */
package app.series.download

import app.player.state.Success
import com.branodor.features.series.data.model.SeriesModel
import kotlinx.coroutines.flow.update

internal suspend fun SeriesListViewModel.loadFavoritesContinuation() {
    val resultado = remoteFavorites.loadFavorites()
    if (resultado is Success) {
        _uiState.update { it.copy(favoritos = resultado.data as List<SeriesModel>) }
    }
}
