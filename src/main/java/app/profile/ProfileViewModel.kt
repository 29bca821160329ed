package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.session.RepositoryHolder
import com.branodor.features.auth.data.model.PerfilModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class ProfileViewModel @Inject constructor(
    private val repository: RepositoryHolder,
    private val sessionStore: RepositoryHolder
) : ViewModel() {
    /**
     * The initial state is built before init runs loadProfiles, which sets the loading and error
     * fields itself.
     */
    private val state = MutableStateFlow(ProfileState(true, emptyList(), null, null, null))
    val uiState: StateFlow<ProfileState> = state.asStateFlow()
    init {
        loadProfiles()
    }
    private fun loadProfiles() {
        viewModelScope.launch {
            // Clear the previous error before the fetch so an old message does not show beside new
            // results.
            state.update {
                it.copy(isLoading = true, error = null)
            }
            repository.getProfiles().fold(
                onSuccess = { profiles ->
                    state.update {
                        it.copy(isLoading = false, profiles = profiles)
                    }
                },
                onFailure = { exception ->
                    state.update {
                        it.copy(isLoading = false, error = exception.message ?: "Error al cargar perfiles")
                    }
                }
            )
        }
    }
    fun selectProfile(perfil: PerfilModel) {
        // A profile with a PIN only stores the selection here. No request is sent until a PIN is
        // entered.
        if (perfil.tienePin) {
            // Only remember the profile so the PIN dialog can be shown
            state.update {
                it.copy(selectedProfile = perfil)
            }
        } else {
            // Automatically select profile without PIN
            viewModelScope.launch {
                // A profile without a PIN sends null as its PIN.
                repository.selectProfile(perfil.id, null).fold(
                    onSuccess = {
                        state.update {
                            // A successful selection leaves selectedProfile as it is and only sets
                            // isSetupComplete.
                            it.copy(isSetupComplete = true)
                        }
                    },
                    onFailure = { exception ->
                        state.update {
                            it.copy(error = exception.message ?: "Error al seleccionar perfil")
                        }
                    }
                )
            }
        }
    }
    /**
     * Closing the dialog also clears any selection error, so reopening it does not show an old
     * message.
     */
    fun cancelPinDialog() {
        state.update {
            it.copy(error = null, selectedProfile = null)
        }
    }
}
