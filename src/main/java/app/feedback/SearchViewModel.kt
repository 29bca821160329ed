/*
 * Keeps the conversation list and the selected thread's messages in one state flow. One coroutine
 * fetches the list once at startup. A second loops every 8 seconds and either reloads the selected
 * thread through submitSearch or refetches the list. runItemAction, an extension, writes _uiState
 * and calls repo, which is why both are internal.
 */
package app.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.UsuarioRemoteSource
import com.branodor.features.auth.data.model.RevendedorSugerencia
import com.branodor.features.auth.data.model.SugerenciaMensaje
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    internal val repo: UsuarioRemoteSource
) : ViewModel() {

    /**
     * Starts with cargando true. Success and ErrorState both clear it, and any other result leaves
     * it set.
     */
    internal val _uiState = MutableStateFlow(RevendedorSugerenciasState(cargando = true))
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repo.remote.getRevendedorSugerencias()) {
                is app.player.state.Success -> _uiState.update { it.copy(cargando = false, conversaciones = result.data as List<RevendedorSugerencia>) }
                is app.player.state.ErrorState -> _uiState.update { it.copy(cargando = false) }
                else -> Unit
            }
        }

        // Every 8 seconds refresh the open conversation, or the list when none is selected.
        viewModelScope.launch {
            while (true) {
                // The delay comes first, so the first poll runs 8 seconds after startup.
                delay(8_000)
                if (_uiState.value.selId != null) {
                    submitSearch()
                } else {
                    // The list fetch runs as its own child coroutine, so the loop doesn't wait for
                    // it, and a fetch slower than 8 seconds can overlap the next one.
                    viewModelScope.launch {
                        when (val result = repo.remote.getRevendedorSugerencias()) {
                            is app.player.state.Success -> _uiState.update { it.copy(cargando = false, conversaciones = result.data as List<RevendedorSugerencia>) }
                            is app.player.state.ErrorState -> _uiState.update { it.copy(cargando = false) }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    fun submitSearch() {
        // Does nothing while no conversation is selected.
        val selId = _uiState.value.selId ?: return
        viewModelScope.launch {
            when (val result = repo.remote.getRevendedorSugerenciaHilo(selId)) {
                is app.player.state.Success -> {
                    // Compares the selId captured before the call with the current one. For
                    // example, if B is selected while A's thread loads, A's messages are dropped.
                    _uiState.update { current ->
                        if (current.selId == selId) current.copy(mensajes = result.data as List<SugerenciaMensaje>) else current
                    }
                }
                else -> Unit
            }
        }
    }

}
