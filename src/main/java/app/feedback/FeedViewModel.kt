/*
 * Polls getSugerenciasNoLeidos every 15 seconds for as long as viewModelScope lives and publishes
 * the Int it returns as uiState. A Success result replaces the value, and any other result keeps
 * the last one.
 */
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

@HiltViewModel
class FeedViewModel @Inject constructor(
    private val repo: UsuarioRemoteSource
) : ViewModel() {

    /**
     * Holds 0 until the first Success arrives.
     */
    private val _uiState = MutableStateFlow(0)
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            while (true) {
                when (val result = repo.remote.getSugerenciasNoLeidos()) {
                    is app.player.state.Success -> _uiState.value = result.data as Int
                    else -> Unit
                }
                // The wait comes after the call, so the first fetch starts at once.
                delay(15_000)
            }
        }
    }
}
