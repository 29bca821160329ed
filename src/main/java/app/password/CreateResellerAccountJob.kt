package app.password

import androidx.leanback.transition.c_2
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
        // phoneFlag sends the trimmed contact as exactly one of telefono or whatsapp, and the
        // other is null. Surname and email are sent untrimmed.
        val telefono = if (phoneFlag) contact.trim() else null
        val whatsapp = if (!phoneFlag) contact.trim() else null

        val data = CrearCuentaRevendedor(
            nombre = nombre,
            apellido = surname,
            correo = email,
            telefono = telefono,
            whatsapp = whatsapp
        )

        val result = viewModel.repository.remote.createAccount(data)
        // A result that is neither Success nor ErrorState leaves creandoCuenta unchanged.
        when (result) {
            is Success -> {
                viewModel._state.update {
                    it.copy(
                        creandoCuenta = false,
                        cuentaCreada = true
                    )
                }
                // Observing starts only after the created-account flags are set.
                viewModel.startObserving()
            }
            is ErrorState -> viewModel._state.update {
                it.copy(
                    creandoCuenta = false,
                    errorCreacion = c_2.H(result.error)
                )
            }
            else -> {}
        }
    }
}
