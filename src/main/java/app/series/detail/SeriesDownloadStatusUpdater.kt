/*
 * Toggles the series' favorite status through the repository and flips the local flag only on
 * success.
 */
package app.series.detail

import app.player.state.Success
import kotlinx.coroutines.flow.update

suspend fun SeriesDetailViewModel.updateSeriesFavorite() {
    val res = favoriteRepository.toggleSeriesFavorite(seriesId)
    if (res is Success) {
        _state.update { it.copy(isFavorite = !it.isFavorite) }
    }
}
