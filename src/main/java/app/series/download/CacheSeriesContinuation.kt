/*
 * Loads series for one filter from remoteSeries and reports progress, results and errors through
 * _uiState. A Success stores the list and may then write it, with the genres, to localCache under
 * the session token. An ErrorState clears isLoading and stores a message built by toErrorMessage.
 */
package app.series.download

import app.player.state.ErrorState
import app.network.error.toErrorMessage
import app.player.state.Success
import com.branodor.features.series.data.local.SeriesListCachePayload
import com.branodor.features.series.data.model.SeriesFilterModel
import com.branodor.features.series.data.model.SeriesModel
import kotlinx.coroutines.flow.update

internal suspend fun SeriesListViewModel.cacheSeriesContinuation(filter: SeriesFilterModel) {
    // Turns loading on and clears any old error before the request starts.
    _uiState.update { it.copy(isLoading = true, error = null) }

    when (val resultado = remoteSeries.loadSeries(filter)) {
        is Success -> {
            _uiState.update { it.copy(series = resultado.data as List<SeriesModel>, isLoading = false) }

            // Read after the update, so the cache check uses the filter now in state, which may
            // differ from the argument.
            val stateActual = _uiState.value
            // Guardar en caché solo la lista sin filtros y con datos
            if (stateActual.filter.generoId == null &&
                stateActual.filter.buscar  == null &&
                stateActual.series.isNotEmpty()) {

                val token = tokenManager.getToken()

                // Without a token, nothing is cached.
                if (token != null) {
                    localCache.save(
                        SeriesListCachePayload(
                            savedAt   = System.currentTimeMillis(),
                            perfilId  = token,
                            series    = stateActual.series,
                            genres    = stateActual.genres,
                        )
                    )
                }
            }
        }
        is ErrorState -> {
            _uiState.update {
                it.copy(isLoading = false, error = toErrorMessage(resultado.error))
            }
        }
        else -> {}
    }
}
