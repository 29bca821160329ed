/*
 * Keeps the profile screen's state in one MutableStateFlow, exposed read-only as uiState, and
 * calls loadProfiles as soon as the view model is created. A profile with a PIN is only stored in
 * pinRequiredFor for the PIN dialog, while one without a PIN is selected at once in
 * viewModelScope; cancelPinDialog and clearError reset those fields through update.
 */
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
class ProfileViewModel @Inject constructor(
    val getProfilesUseCase: RepositoryHolder,
    val selectProfileUseCase: RepositoryHolder
) : ViewModel() {
    val state = MutableStateFlow(ProfileState(true, emptyList(), null, null, null))
    val uiState: StateFlow<ProfileState> = state.asStateFlow()
    init {
        loadProfiles()
    }
    fun loadProfiles() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { loadProfiles(this@ProfileViewModel) }
    }
    fun selectProfile(perfil: PerfilModel) {
        if (perfil.tienePin) {
            // Only remember the profile so the PIN dialog can be shown
            state.update {
                it.copy(pinRequiredFor = perfil)
            }
        } else {
            // Automatically select profile without PIN
            viewModelScope.launch { selectProfile(this@ProfileViewModel, perfil) }
        }
    }
    fun cancelPinDialog() {
        state.update {
            it.copy(error = null, pinRequiredFor = null)
        }
    }
    fun clearError() {
        state.update { it.copy(error = null) }
    }
}
