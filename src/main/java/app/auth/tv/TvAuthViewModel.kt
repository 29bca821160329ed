/*
 * Holds the TV login UI state and runs free-account registration in viewModelScope through
 * RegisterFreeLambda, which writes loading, success or error states into _uiState and stores the
 * registered username.
 */
package app.auth.tv

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.CallHolder
import auth.session.RepositoryHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TvAuthViewModel @Inject constructor(val registerRepository: CallHolder, val sessionManager: RepositoryHolder, @ApplicationContext val appContext: Context) : ViewModel() {
    val _uiState = MutableStateFlow<LoginUiState>(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    var username: String = ""

    fun registrar(usuario: String, password: String, celular: String) {
        // Arguments go positionally to RegisterFreeLambda's name, username and phone parameters;
        // the coroutine is cancelled when this view model is cleared.
        viewModelScope.launch { RegisterFreeLambda(this@TvAuthViewModel, usuario, password, celular).invoke() }
    }
}
