package app.password

import androidx.leanback.transition.c_2
import app.player.state.ErrorState
import app.player.state.Success
import kotlinx.coroutines.flow.update

class LoadResellerDataJob(private val viewModel: PasswordViewModel) {

    suspend operator fun invoke() {
        viewModel._state.update { it.copy(isLoading = true, error = null) }

        // Credits, points and WhatsApp are each stored only on Success. Their failures set no
        // error and do not stop the later fetches.
        val creditos = viewModel.repository.remote.getCreditos()
        if (creditos is Success) {
            viewModel._state.update { it.copy(creditos = creditos.data) }
        }

        val puntos = viewModel.repository.remote.getPuntos()
        if (puntos is Success) {
            viewModel._state.update { it.copy(puntos = puntos.data) }
        }

        val whatsapp = viewModel.repository.remote.getWhatsapp()
        if (whatsapp is Success) {
            viewModel._state.update { it.copy(whatsapp = whatsapp.data) }
        }

        // Only the accounts result clears isLoading. A result that is neither Success nor
        // ErrorState leaves isLoading true.
        when (val cuentas = viewModel.repository.remote.getCuentas()) {
            is Success -> viewModel._state.update { it.copy(isLoading = false, cuentas = cuentas.data) }
            is ErrorState -> viewModel._state.update { it.copy(isLoading = false, error = c_2.H(cuentas.error)) }
            else -> {}
        }
    }
}
