/*
 * Submits a Yape payment receipt for a plan through the view model's repository and shows the
 * outcome in the view model's state. It sets enviando before the call, then on Success or
 * ErrorState clears it and sets aviso to a confirmation or an error message. Only Success also
 * calls refresh and reports approval through onResult; ErrorState never calls onResult.
 */
package plan

import android.net.Uri
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Success
import app.network.error.toErrorMessage as errorMessageFor
import com.branodor.core.network.api.dto.recompensas.PagoYapeDto
import kotlinx.coroutines.flow.update

class PlanPaymentCheck(
    private val viewModel: PlanViewModel,
    private val planId: String,
    private val planPrice: Int,
    private val paymentRef: String,
    private val returnUri: Uri?,
    private val onResult: (Boolean) -> Unit
) {
    suspend fun run() {
        // Both the Success and Error branches set enviando back to false.
        viewModel._state.update { it.copy(enviando = true) }
        val result = viewModel.repository.enviarComprobanteYape(this.planId, this.planPrice, this.paymentRef, this.returnUri)
        when (result) {
            is Success -> {
                // Only the state "aprobado" counts as approved. Any other state still shows a
                // notice, calls refresh and passes false to onResult.
                val approved = (result.value as PagoYapeDto).estado == "aprobado"
                viewModel._state.update {
                    it.copy(
                        enviando = false,
                        aviso = if (approved) "¡Listo! Tu plan ya está activo."
                        else "Pago enviado. En cuanto lo verifiquemos, tu plan se activa solo."
                    )
                }
                viewModel.refresh()
                // Called after aviso is set and refresh is called, so the notice is already in
                // state when the callback runs.
                this.onResult(approved)
            }
            is ErrorState -> {
                viewModel._state.update {
                    it.copy(
                        enviando = false,
                        aviso = errorMessageFor(result.error)
                    )
                }
            }
            is DefaultState -> Unit
        }
    }
}
