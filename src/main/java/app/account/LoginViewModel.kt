/*
 * Holds the login screen's state in a StateFlow and runs the login request. On creation it asks
 * the remote repository for server health. login validates the input, reads the device's
 * ANDROID_ID, calls the repository held by RepositoryHolder and maps the result into a fresh
 * State. The screen reads uiState and resets flags through dismissExpired and clearError.
 */
package app.account

import android.content.Context
import android.provider.Settings
import app.network.error.toErrorMessage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branodor.features.auth.data.model.LoginRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.network.error.ApiException
import errors.NetworkError
import app.network.error.ServerError
import app.network.error.UnknownError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.AuthRepository
import app.player.state.ErrorState
import app.player.state.DefaultState as Loading
import app.player.state.Success
import auth.session.RepositoryHolder

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: RepositoryHolder,
    private val repository: AuthRepository,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * Runs once per view model instance; the result sets only serverDown and keeps the rest of the
     * current state.
     */
    init {
        viewModelScope.launch {
            val online = repository.remote.checkHealth()
            _uiState.update { it.copy(serverDown = !online) }
        }
    }

    fun dismissExpired() {
        _uiState.update { it.copy(isExpired = false) }
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    fun login(identificador: String, password: String) {
        // Ignores calls while a request is in flight, so repeated submits do not start parallel
        // logins.
        if (_uiState.value.isLoading) return
        viewModelScope.launch {
            // A throwing or blank lookup yields null, so the request is sent with androidId null
            // instead of failing.
            val deviceId = runCatching {
                Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
            }.getOrNull()?.takeIf { it.isNotBlank() }
            // Replaces the whole state, so an earlier error, expired flag or serverDown is cleared
            // until the result arrives.
            _uiState.value = State(isLoading = true)
            val result = when {
                // Checked in order, so with both fields blank the identifier message wins and no
                // request is made. Only the identifier is trimmed before sending.
                identificador.isBlank() -> ErrorState(UnknownError(message = "Identificador requerido"))
                password.isBlank() -> ErrorState(UnknownError(message = "Contraseña requerida"))
                else -> authRepository.repository.login(
                    LoginRequest(
                        identificador = identificador.trim(),
                        password = password,
                        androidId = deviceId
                    )
                )
            }
            _uiState.value = when (result) {
                is Success -> State(isSuccess = true)
                is ErrorState -> {
                    // Only server and network errors mark the server as down; the validation
                    // failures above use UnknownError and leave serverDown false.
                    val serverDown = result.error is ServerError || result.error is NetworkError
                    if (result.error is ApiException &&
                        (result.error as ApiException).serverCode == "ACCOUNT_EXPIRED"
                    ) {
                        State(
                            isExpired = true,
                            expiredWhatsapp = (result.error as ApiException).whatsapp,
                            serverDown = serverDown
                        )
                    } else {
                        State(
                            error = toErrorMessage(result.error),
                            serverDown = serverDown
                        )
                    }
                }
                is Loading -> State(isLoading = true)
            }
        }
    }

}
