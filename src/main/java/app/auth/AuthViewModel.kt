package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.nav.TvNavTarget
import app.player.state.ErrorState
import app.player.state.Success
import app.reseller.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.NetworkError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The TV start's session check (TvAuthFragment): with no stored token it leads to the login; a
 * token the server no longer accepts leads there too; a valid one leads to the home when a
 * profile was chosen, else to the profile grid. A server that can't be reached refuses nothing:
 * the stored session goes on as it stands (the screens fall back to their caches).
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val repository: AuthRepository,
    private val sessionManager: SessionManager,
) : ViewModel() {
    private val _state = MutableStateFlow(TvNavTarget.NONE)
    val state: StateFlow<TvNavTarget> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            _state.value = when {
                sessionManager.tokenManager.getToken() == null -> TvNavTarget.LOGIN
                repository.loadUsuario().let { it !is Success && (it as? ErrorState)?.error !is NetworkError } -> TvNavTarget.LOGIN
                sessionManager.hasActiveSession() -> TvNavTarget.MAIN
                else -> TvNavTarget.PROFILES
            }
        }
    }
}
