package app.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.UsuarioRemoteSource
import app.player.state.Success
import com.branodor.features.auth.data.model.SugerenciaMensaje
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The user's side of the suggestions (route "sugerencias"): loads the own thread and sends
 * messages into it. The screens change [state] directly (category, sending).
 */
@HiltViewModel
class SuggestionsViewModel @Inject constructor(
    private val repo: UsuarioRemoteSource
) : ViewModel() {

    val state = MutableStateFlow(SuggestionsState())

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            val result = repo.remote.getSugerenciasHilo()
            if (result is Success) {
                @Suppress("UNCHECKED_CAST")
                state.update { it.copy(messages = result.data as List<SugerenciaMensaje>) }
            }
        }
    }

    /** Sends [texto] under the picked category, then reloads the thread; sending is clear again either way. */
    fun sendMessage(texto: String) {
        state.update { it.copy(sending = true) }
        viewModelScope.launch {
            val result = repo.remote.enviarSugerencia(state.value.category, texto)
            state.update { it.copy(sending = false) }
            if (result is Success) load()
        }
    }
}
