/*
 * Click action on PasswordViewModel chosen by kind: 0 starts saving the typed phone number, and
 * any other value sets numberState to false and clears the phone error.
 */
package app.password

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhoneFieldAction(
    private val viewModel: PasswordViewModel,
    private val numberState: MutableState<Any?>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) {
            // Keep only the digits of the typed number, mark the save as running and start it.
            val numero = numberState.value as String
            val digits = numero.filter { it.isDigit() }
            // The flags are set before SavePhoneTask launches, so "987 654 321" is sent as
            // "987654321" and no old message shows while it saves.
            viewModel._state.update { it.copy(whatsappGuardando = true, whatsappMsg = null) }
            viewModel.viewModelScope.launch(block = SavePhoneTask(viewModel, digits))
        } else {
            numberState.value = false
            viewModel.clearPhoneError()
        }
    }
}
