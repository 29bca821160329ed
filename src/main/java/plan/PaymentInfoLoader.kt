/*
 * Reloads Yape payment data into the view model state from a coroutine on viewModelScope. It sets
 * cargando while the request runs and clears any earlier error.
 */
package plan

import androidx.lifecycle.viewModelScope
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Success
import app.network.error.toErrorMessage as errorMessageFor
import com.branodor.core.network.api.dto.recompensas.PagoInfoDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Recarga los datos de pago Yape. */
internal fun PlanViewModel.recargarPago() {
    viewModelScope.launch {
        _state.update { it.copy(cargando = true, error = null) }
        // safeCall turns a null data field into an ErrorState, so a Success here always carries a
        // value.
        when (val r = repository.safeCall { repository.api.getPagoYape().data }) {
            is Success ->
                _state.update {
                    // On success only cargando and pago change; an error instead sets the message
                    // and keeps the previous pago.
                    it.copy(
                        cargando = false,
                        pago = r.value as PagoInfoDto?,
                    )
                }
            is ErrorState ->
                _state.update { it.copy(cargando = false, error = errorMessageFor(r.error)) }
            is DefaultState -> Unit
        }
    }
}
