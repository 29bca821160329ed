package app.password

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.branodor.features.auth.data.model.RevendedorCuenta
import kotlinx.coroutines.launch

/**
 * Lanza la creación de la cuenta con el plan elegido (y el contacto si se
 * pidió) y cierra el diálogo.
 */
class CrearCuentaClick(
    val viewModel: PasswordViewModel,
    val cuenta: RevendedorCuenta,
    val planState: MutableState<String>,
    val contactoState: MutableState<String>,
    val usarContacto: Boolean,
    val cuentaSeleccionada: MutableState<RevendedorCuenta?>,
) : () -> Unit {

  override fun invoke() {
      // Values are captured at click time, so later edits to the form do not change this request.
      val id = cuenta.id
      val plan = planState.value
      val contacto = contactoState.value
      // When usarContacto is false, null is sent even if a contact was typed.
      val contactoFinal = if (usarContacto) contacto else null
      viewModel.viewModelScope.launch(block = CrearCuentaCoroutine(viewModel, id, plan, contactoFinal))
      // The dialog closes right away, before the request finishes.
      cuentaSeleccionada.value = null
  }
}
