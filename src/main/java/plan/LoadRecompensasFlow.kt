package plan

import androidx.lifecycle.viewModelScope
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Result
import app.player.state.Success
import app.network.error.toErrorMessage as errorMessageFor
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Ejecuta una acción de negocio: en éxito muestra [aviso] y recarga el estado; en fallo
 * muestra el mensaje de error como aviso.
 */
internal fun PlanViewModel.accion(
    aviso: String,
    call: suspend () -> Result,
) {
    viewModelScope.launch {
        // enviando stays true until call returns. A DefaultState result leaves it true.
        _state.update { it.copy(enviando = true) }
        when (val r = call()) {
            is Success -> {
                _state.update { it.copy(enviando = false, aviso = aviso) }
                // The reload runs only on success, after the aviso has been set.
                recargarEstado()
            }
            is ErrorState ->
                _state.update { it.copy(enviando = false, aviso = errorMessageFor(r.error)) }
            is DefaultState -> Unit
        }
    }
}
