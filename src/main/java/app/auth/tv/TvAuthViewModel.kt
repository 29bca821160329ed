package app.auth.tv

import android.content.Context
import androidx.lifecycle.ViewModel
import app.util.CallHolder
import auth.session.RepositoryHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class TvAuthViewModel @Inject constructor(val registerRepository: CallHolder, val sessionManager: RepositoryHolder, val appContext: Context) : ViewModel() {
    /**
     * The mutable flow is public so RegisterFreeLambda can write to it; readers should use
     * uiState.
     */
    val _uiState = MutableStateFlow<LoginUiState>(LoginUiState(
        31,
        null,
        false,
        false
    ))
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    /**
     * Empty until a registration succeeds.
     */
    var username: String = ""
}
