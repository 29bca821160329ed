package plan

import android.net.Uri
import app.player.state.DefaultState
import app.player.state.Result
import app.ui.util.AppUiUtils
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
        // Both the Success and Error branches set sending back to false.
        viewModel.state.update { it.copy(sending = true) }
        val result = viewModel.repository.enviarComprobanteYape(this.planId, this.planPrice, this.paymentRef, this.returnUri)
        when (result) {
            is Result.Success -> {
                // Only the state "aprobado" counts as approved. Any other state still shows a
                // notice, calls onPaymentSuccess and passes false to onResult.
                val approved = (result.value as PagoYapeDto).estado == "aprobado"
                viewModel.state.update {
                    it.copy(
                        sending = false,
                        notice = if (approved) "¡Listo! Tu plan ya está activo."
                        else "Pago enviado. En cuanto lo verifiquemos, tu plan se activa solo."
                    )
                }
                viewModel.onPaymentSuccess()
                this.onResult(approved)
            }
            is Result.Error -> {
                viewModel.state.update {
                    it.copy(
                        sending = false,
                        notice = AppUiUtils.errorMessageFor(result.error)
                    )
                }
            }
            is DefaultState -> Unit
        }
    }
}
