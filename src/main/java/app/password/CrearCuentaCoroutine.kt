package app.password

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.player.state.ErrorState
import app.player.state.Success

/**
 * Crea la cuenta del revendedor; si sale bien llama a startObserving y,
 * si falla, guarda el mensaje de error en el estado.
 */
class CrearCuentaCoroutine(
    val viewModel: PasswordViewModel,
    val id: String,
    val plan: String,
    val contacto: String?,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
      // Success refreshes through startObserving; any other result type is ignored.
      when (val resultado = viewModel.repository.remote.activatePlan(id, plan, contacto)) {
          is Success -> viewModel.startObserving()
          is ErrorState -> viewModel._state.update {
              // The failure goes into the general error field, not crearError.
              it.copy(error = app.network.error.toErrorMessage(resultado.error))
          }
          else -> Unit
      }
  }
}
