package app.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.error.toErrorMessage
import app.player.state.ErrorState
import app.player.state.Success
import com.branodor.features.admin.data.model.CuentaVip
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The admin's VIP account form (route "admin_crear_vip"; SwitchingProvider2 builds it with
 * AccountRepository selector 0). The screen writes username, pin (the new account's password) and
 * limitePerfiles into [state]; [crearVip] sends them.
 */
@HiltViewModel
class AccountsViewModel @Inject constructor(
    val repository: AccountRepository
) : ViewModel() {

    val state = MutableStateFlow(CrearVipState())

    /** On success the form starts empty again and successUsername names the new account. */
    fun crearVip() {
        val form = state.value
        state.update { it.copy(isSubmitting = true, successUsername = null, error = null) }
        viewModelScope.launch {
            when (val result = repository.source.createVip(form.username, form.pin, form.limitePerfiles)) {
                is Success -> state.update { CrearVipState(successUsername = (result.data as CuentaVip).username) }
                is ErrorState -> state.update { it.copy(isSubmitting = false, error = toErrorMessage(result.error)) }
                else -> Unit
            }
        }
    }

    /** Called by the error and success dialogs' buttons (DismissErrorDialogLambda names them). */
    fun dismissError() = state.update { it.copy(error = null) }

    fun dismissSuccess() = state.update { it.copy(successUsername = null) }
}
