package app.password

import app.network.error.toErrorMessage
import app.player.state.ErrorState
import app.player.state.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Saves the reseller's WhatsApp number (the digits PhoneFieldAction keeps) and reports the outcome
 * in whatsappMsg: a "✓" text on success, which the panel shows in green, else the error.
 */
class SavePhoneTask(
    val viewModel: PasswordViewModel,
    val numero: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val resultado = viewModel.repository.remote.setWhatsapp(numero)) {
            is Success -> viewModel._state.update {
                it.copy(whatsapp = numero, whatsappGuardando = false, whatsappMsg = "\u2713 WhatsApp guardado")
            }
            is ErrorState -> viewModel._state.update {
                it.copy(whatsappGuardando = false, whatsappMsg = toErrorMessage(resultado.error))
            }
            else -> Unit
        }
    }
}
