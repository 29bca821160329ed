/*
 * Toggles the favorite remotely; only a Success result stores !current, and otherwise isFavorite
 * stays unchanged.
 */
package app.movies.detail

import app.player.state.Success
import kotlinx.coroutines.flow.update

internal suspend fun MovieDetailViewModel.toggleFavoriteContinuation(current: Boolean) {
    val result = playbackRepository.toggleFavorite(movieId)

    if (result is Success) {
        _uiState.update { it.copy(isFavorite = !current) }
    }
}
