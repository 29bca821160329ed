package app.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.PerfilRemoteSource
import app.player.state.Success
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
}
