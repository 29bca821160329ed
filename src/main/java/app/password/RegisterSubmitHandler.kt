package app.password

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RegisterSubmitHandler(
    private val viewModel: PasswordViewModel,
) : Function5<String, String, String, Boolean, String, Unit> {
    override fun invoke(
        p0: String,
        p1: String,
        p2: String,
        p3: Boolean,
        p4: String,
    ) {
        val u = p0
        val p = p1
        val plan = p2
        val trial = p3
        val contacto = p4
        // The running flag is set and the previous error cleared before CreateResellerAccountJob starts, so a
        // stale error is not shown during the new attempt.
        viewModel._state.update { it.copy(creando = true, crearError = null) }
        viewModel.viewModelScope.launch { CreateResellerAccountJob(u, p, plan, trial, contacto, viewModel)() }
    }
}
