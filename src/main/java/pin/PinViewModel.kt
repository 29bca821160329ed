package pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.tv.PinUiState
import app.network.error.toErrorMessage
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Success
import auth.session.RepositoryHolder
import com.branodor.features.auth.data.model.PerfilModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The TV PIN screen's view model (SwitchingProvider2 case 19): collects the digits pressed on
 * PinFragment's keypad and, once the fourth is in, selects the profile with that PIN, as
 * ProfileViewModel selects a profile without one.
 */
@HiltViewModel
class PinViewModel @Inject constructor(val repositoryHolder: RepositoryHolder) : ViewModel() {
    /** The profile the PIN is for; PinFragment sets it from its "profileId" argument. */
    var profileId: String = ""

    private var pin = ""
    private val state = MutableStateFlow(PinUiState(0, null))
    val uiState: StateFlow<PinUiState> = state.asStateFlow()

    fun onDigitPressed(key: String) {
        if (key == "\u232B") {
            pin = pin.dropLast(1)
        } else if (pin.length < PIN_LENGTH) {
            pin += key
        } else {
            return
        }
        state.value = PinUiState(pin.length, null)
        if (pin.length == PIN_LENGTH) {
            val entered = pin
            viewModelScope.launch { verify(entered) }
        }
    }

    private suspend fun verify(entered: String) {
        when (val result = repositoryHolder.repository.selectPerfil(profileId, entered)) {
            is Success -> {
                val perfil = result.data as PerfilModel
                state.value = PinUiState.Success(perfil.cuentaId, perfil.id, entered.length)
            }
            is ErrorState -> {
                // A wrong PIN empties the dots for the next try.
                pin = ""
                state.value = PinUiState(0, toErrorMessage(result.error))
            }
            is DefaultState -> Unit
        }
    }

    private companion object {
        /** PinFragment shows four dots; the server takes four-digit PINs. */
        const val PIN_LENGTH = 4
    }
}
