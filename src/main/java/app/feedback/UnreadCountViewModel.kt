package app.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.UsuarioRemoteSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The reseller's unread client messages, which the panel shows on its way to rev_sugerencias. Lost: the Hilt
 * graph's case 28 builds it from UsuarioRemoteSource; written as FeedViewModel polls the user's own count.
 */
@HiltViewModel
class UnreadCountViewModel @Inject constructor(
    private val repo: UsuarioRemoteSource
) : ViewModel() {

    private val _uiState = MutableStateFlow(0)
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            while (true) {
                when (val result = repo.remote.getRevendedorSugerenciasNoLeidos()) {
                    is app.player.state.Success -> _uiState.value = result.data as Int
                    else -> Unit
                }
                delay(15_000)
            }
        }
    }
}
