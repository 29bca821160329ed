/*
 * Builds a reseller account request from form fields and sends it through the remote repository.
 * The outcome is recorded in the view model's state, and observation starts once creation
 * succeeds.
 */
package app.password

import app.network.error.toErrorMessage
import app.player.state.ErrorState
import app.player.state.Success
import com.branodor.features.auth.data.model.CrearCuentaRevendedor
import kotlinx.coroutines.flow.update

class CreateResellerAccountJob(
    private val name: String,
    private val surname: String,
    private val email: String,
    private val phoneFlag: Boolean,
    private val contact: String,
    private val viewModel: PasswordViewModel
) {

    suspend operator fun invoke() {
        val nombre = name.trim()
        // The trimmed contact goes into exactly one of celular or email, chosen by phoneFlag, and
        // the other stays null. Only name and contact are trimmed.
        val telefono = if (phoneFlag) contact.trim() else null
        val whatsapp = if (!phoneFlag) contact.trim() else null

        val data = CrearCuentaRevendedor(
            username = nombre,
            password = surname,
            plan = email,
            celular = telefono,
            email = whatsapp
        )

        val result = viewModel.repository.remote.createAccount(data)
        // A result other than Success or ErrorState leaves creando and both outcome fields
        // unchanged.
        when (result) {
            is Success -> {
                viewModel._state.update {
                    it.copy(
                        creando = false,
                        crearOk = true
                    )
                }
                // Called only after creando has been cleared and crearOk set in the state.
                viewModel.startObserving()
            }
            is ErrorState -> viewModel._state.update {
                it.copy(
                    creando = false,
                    crearError = toErrorMessage(result.error)
                )
            }
            else -> {}
        }
    }
}
