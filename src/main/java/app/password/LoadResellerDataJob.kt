/*
 * Refreshes reseller data by calling the remote repository in a fixed order: credits, points,
 * whatsapp, then accounts. Each successful result is merged into the view model's state.
 */
package app.password

import app.network.error.toErrorMessage
import com.branodor.features.auth.data.model.RevendedorCreditos
import com.branodor.features.auth.data.model.RevendedorCuenta
import com.branodor.features.auth.data.model.RevendedorPuntos
import app.player.state.ErrorState
import app.player.state.Success
import kotlinx.coroutines.flow.update

class LoadResellerDataJob(private val viewModel: PasswordViewModel) {

    suspend operator fun invoke() {
        // Sets isLoading and clears any earlier error before any call starts.
        viewModel._state.update { it.copy(isLoading = true, error = null) }

        // A failure in the first three calls is dropped silently, and the matching field keeps its
        // previous value.
        val creditos = viewModel.repository.remote.getCredits()
        if (creditos is Success) {
            viewModel._state.update { it.copy(creditos = creditos.data as RevendedorCreditos?) }
        }

        val puntos = viewModel.repository.remote.getPoints()
        if (puntos is Success) {
            viewModel._state.update { it.copy(puntos = puntos.data as RevendedorPuntos?) }
        }

        val whatsapp = viewModel.repository.remote.getWhatsapp()
        if (whatsapp is Success) {
            viewModel._state.update { it.copy(whatsapp = whatsapp.data as String) }
        }

        // Only the accounts call ends loading. Both Success and ErrorState clear isLoading, while
        // any other result leaves it true.
        when (val cuentas = viewModel.repository.remote.getAccounts()) {
            is Success -> viewModel._state.update { it.copy(isLoading = false, cuentas = cuentas.data as List<RevendedorCuenta>) }
            is ErrorState -> viewModel._state.update { it.copy(isLoading = false, error = toErrorMessage(cuentas.error)) }
            else -> {}
        }
    }
}
