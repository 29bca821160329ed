package app.password

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.player.state.ErrorState
import app.player.state.Success

/**
 * Crea la cuenta del revendedor; si sale bien llama a observarRevendedor y,
 * si falla, guarda el mensaje de error en el estado.
 */
class CrearCuentaCoroutine(
    val viewModel: PasswordViewModel,
    val id: String,
    val plan: String,
    val contacto: String?,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
      // Success refreshes through observarRevendedor; any other result type is ignored.
      when (val resultado = viewModel.repository.api.crearCuenta(id, plan, contacto)) {
          is Success -> viewModel.observarRevendedor()
          is ErrorState -> viewModel._state.update {
              // The failure goes into the general error field, not crearError.
              it.copy(error = androidx.leanback.transition.c_2.H(resultado.error))
          }
          else -> Unit
      }
  }
}
