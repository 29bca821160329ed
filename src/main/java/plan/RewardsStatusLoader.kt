/*
 * Reloads rewards status into the view model state on viewModelScope. accion calls it after each
 * successful action so that estado reflects the change.
 */
package plan

import androidx.lifecycle.viewModelScope
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Success
import app.network.error.toErrorMessage as errorMessageFor
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Recarga el estado de recompensas. */
internal fun PlanViewModel.recargarEstado() {
    viewModelScope.launch {
        _state.update { it.copy(cargando = true, error = null) }
        // Success always holds a non-null value because safeCall maps null data to an error. An
        // error sets the message and keeps the previous estado.
        when (val r = repository.safeCall { repository.api.getRecompensas().data }) {
            is Success ->
                _state.update {
                    it.copy(
                        cargando = false,
                        estado = r.value as RecompensasEstadoDto?,
                    )
                }
            is ErrorState ->
                _state.update { it.copy(cargando = false, error = errorMessageFor(r.error)) }
            is DefaultState -> Unit
        }
    }
}
