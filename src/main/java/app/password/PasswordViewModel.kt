package app.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import app.auth.PerfilRemoteSource
import app.network.error.toErrorMessage
import app.player.state.ErrorState
import app.player.state.Success
import com.branodor.features.auth.data.model.RevendedorCuenta
import com.branodor.features.auth.data.model.RevendedorSesion
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The reseller panel (route "revendedor"; ResellerScreens.kt calls it ResellerViewModel). Its jobs
 * (LoadResellerDataJob, CreateResellerAccountJob, CrearCuentaCoroutine, ConfirmEmailJob,
 * CheckEmailJob, SavePhoneTask) call [repository]'s remote and write [_state].
 */
@HiltViewModel
class PasswordViewModel @Inject constructor(
    val repository: PerfilRemoteSource
) : ViewModel() {

    internal val _state = MutableStateFlow(
        RevendedorState(
            isLoading = true,
            error = null,
            aviso = null,
            creditos = null,
            puntos = null,
            cuentas = emptyList(),
            sesiones = emptyList(),
            whatsapp = "",
            whatsappGuardando = false,
            whatsappMsg = null,
            creando = false,
            crearError = null,
            crearOk = false,
        )
    )
    val state = _state.asStateFlow()

    init {
        startObserving()
    }

    fun startObserving() {
        viewModelScope.launch { loadState() }
    }

    /**
     * Loads the whole panel: credits, points, WhatsApp and accounts, then the clients' active
     * sessions (a failure there keeps the list shown).
     */
    suspend fun loadState() {
        LoadResellerDataJob(this)()
        val sesiones = repository.remote.getSessions()
        if (sesiones is Success) {
            _state.update { it.copy(sesiones = sesiones.data as List<RevendedorSesion>) }
        }
    }

    fun clearPhoneError() {
        _state.update { it.copy(whatsappMsg = null) }
    }

    // The panel's actions (ResellerScreen), each over the job that does it.
    fun startCrearCuentaOtp(username: String, password: String, plan: String, pinRequired: Boolean, notas: String) =
        RegisterSubmitHandler(this)(username, password, plan, pinRequired, notas)

    fun clearCrearError() {
        _state.update { it.copy(crearError = null) }
    }

    fun clearCrearResult() {
        _state.update { it.copy(crearOk = false) }
    }

    fun saveWhatsapp(numero: String) = PhoneFieldAction(this, mutableStateOf<Any?>(numero), 0)()

    fun cerrarSesion(sesion: RevendedorSesion) {
        viewModelScope.launch { CheckEmailJob(this@PasswordViewModel, sesion.cuentaId)() }
    }

    fun eliminarCuenta(cuenta: RevendedorCuenta) {
        viewModelScope.launch { ConfirmEmailJob(this@PasswordViewModel, cuenta.id)() }
    }

    fun renovarCuenta(cuenta: RevendedorCuenta, plan: String, contacto: String) {
        viewModelScope.launch(block = CrearCuentaCoroutine(this, cuenta.id, plan, contacto))
    }

    /**
     * "Suspender": the server has no suspend call, and the coroutine the out-of-build RadioActionLambda (case 15)
     * launches for it with the account's id, RetryLoadCoroutine, exists nowhere; read by its name, it loads the
     * panel again.
     */
    fun toggleEstado(cuenta: RevendedorCuenta) {
        viewModelScope.launch { loadState() }
    }

    fun resetPassword(cuenta: RevendedorCuenta, password: String) {
        // As CheckEmailJob: success reloads the panel, a failure goes into error.
        viewModelScope.launch {
            when (val result = repository.remote.changePassword(cuenta.id, password)) {
                is Success -> loadState()
                is ErrorState -> _state.update { it.copy(error = toErrorMessage(result.error)) }
                else -> Unit
            }
        }
    }
}
