/*
 * Reloads genres and, on Success, stores them, dropping the selected genre unless its id is still
 * listed. It then starts a series load for that filter. Other results change nothing.
 */
package app.series.download

import androidx.lifecycle.viewModelScope
import app.player.state.Success
import com.branodor.features.series.data.model.SeriesGenreModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun SeriesListViewModel.selectGenreContinuation() {
    val resultado = remoteGenres.loadGenres()
    if (resultado is Success) {
        val genres = resultado.data as List<SeriesGenreModel>
        // Conserva el género seleccionado solo si sigue en la lista
        val genreId = genres.firstOrNull { it.id == _uiState.value.filter.generoId }?.id
        _uiState.update {
            it.copy(
                genres = genres,
                filter = it.filter.copy(generoId = genreId),
            )
        }
        val filter = _uiState.value.filter
        // Launched rather than awaited, so this function returns before the series load finishes.
        viewModelScope.launch { cacheSeriesContinuation(filter) }
    }
}
