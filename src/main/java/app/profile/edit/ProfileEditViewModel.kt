/*
 * Holds the form state for creating a new profile or editing an existing one, and sends that state
 * to the backend. The mode comes from a nullable profileId read from saved state. When the id is
 * present, construction fetches the profile list and fills the form from the matching entry; in
 * both modes it also loads the avatar choices. Setter methods each change fields of one
 * MutableStateFlow through update. saveProfile and updatePin take a snapshot of that state, set
 * isLoading, then launch a repository call whose Success or ErrorState result clears isLoading and
 * sets isSaved, pinChanged or an error message.
 */
package app.profile.edit

import app.network.error.toErrorMessage
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.player.state.ErrorState
import app.player.state.Success
import com.branodor.features.auth.data.model.CreatePerfilRequest
import com.branodor.features.auth.data.model.UpdatePerfilRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import auth.session.RepositoryHolder
import com.branodor.features.auth.data.model.PerfilModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Create/edit profile ViewModel.
 */
@HiltViewModel
class ProfileEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val authRepository: RepositoryHolder,
    private val profileRepository: RepositoryHolder,
    private val pinRepository: RepositoryHolder,
    private val mediaRepository: RepositoryHolder,
    private val settingsRepository: RepositoryHolder
) : ViewModel() {

    /**
     * A null value means create mode; it also sets isEditMode in the initial state and decides
     * whether updatePin does anything.
     */
    @JvmField val profileId: String? = savedStateHandle["profileId"]

    /**
     * This is the only writable state, and every method changes it through update, so each change
     * is applied to the latest copy.
     */
    internal val _uiState: MutableStateFlow<CreateEditProfileState>

    /**
     * This is the read-only view exposed to the UI.
     */
    val uiState: StateFlow<CreateEditProfileState>

    init {
        // The blank form uses language "es", quality "auto" and empty PIN fields; isEditMode is
        // fixed here from profileId and nothing later changes it.
        _uiState = MutableStateFlow(
            CreateEditProfileState(
                name = "",
                avatar = null,
                isKids = false,
                language = "es",
                subtitles = false,
                quality = "auto",
                pin = "",
                currentPin = "",
                newPin = "",
                avatarList = emptyList(),
                showAvatarPicker = false,
                isLoading = false,
                isSaved = false,
                pinChanged = false,
                error = null,
                pinError = null,
                isEditMode = (profileId != null)
            )
        )
        uiState = _uiState.asStateFlow()

        // The avatar list loads independently of the profile; on any non-Success result the list
        // stays empty and no error is set.
        viewModelScope.launch {
            when (val result = mediaRepository.repository.remote.getAvatares()) {
                is Success -> {
                    // result.data is cast to a list of strings before it is stored.
                    _uiState.update { it.copy(avatarList = result.data as List<String>) }
                }
                else -> {}
            }
        }
        // In edit mode, prefill the form from the stored profile.
        if (profileId != null) {
            // isLoading is set before the request so the UI can show progress while the profile
            // list is fetched.
            viewModelScope.launch {
                _uiState.update { it.copy(isLoading = true) }
                when (val result = pinRepository.repository.remote.getPerfiles()) {
                    is Success -> {
                        // Profiles arrive as a full list and are matched by id; the first match
                        // wins.
                        val profile = (result.data as List<PerfilModel>).firstOrNull { it.id == profileId }
                        if (profile != null) {
                            _uiState.update {
                                // A missing language or quality falls back to the same defaults as
                                // the initial state; the PIN fields are not filled from the
                                // profile.
                                it.copy(
                                    name = profile.nombre,
                                    avatar = profile.avatar,
                                    isKids = profile.esInfantil,
                                    language = profile.idioma ?: "es",
                                    subtitles = profile.subtitulos,
                                    quality = profile.calidad ?: "auto",
                                    isLoading = false
                                )
                            }
                        } else {
                            // When no profile has this id, loading ends and the form keeps its
                            // blank defaults with no error.
                            _uiState.update { it.copy(isLoading = false) }
                        }
                    }
                    is ErrorState -> {
                        _uiState.update {
                            it.copy(isLoading = false, error = toErrorMessage(result.error))
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    fun setName(value: String) {
        _uiState.update { it.copy(name = value) }
    }

    fun setAvatar(file: String) {
        _uiState.update { it.copy(avatar = file, showAvatarPicker = false) }
    }

    fun setChildMode(isKids: Boolean) {
        _uiState.update { it.copy(isKids = isKids) }
    }

    fun setPin(value: String) {
        _uiState.update {
            // Only digits are kept, and at most four of them, so "12a345" becomes "1234".
            it.copy(pin = value.filter { c -> c.isDigit() }.take(4))
        }
    }

    fun setConfirmPin(value: String) {
        _uiState.update {
            // This writes currentPin, the existing PIN that updatePin sends along with the change.
            it.copy(currentPin = value.filter { c -> c.isDigit() }.take(4))
        }
    }

    fun setRepeatPin(value: String) {
        _uiState.update {
            // This writes newPin, the value that updatePin sends as the replacement PIN.
            it.copy(newPin = value.filter { c -> c.isDigit() }.take(4))
        }
    }

    /**
     * Resets the flag that updatePin sets on success.
     */
    fun clearPinChanged() {
        _uiState.update { it.copy(pinChanged = false) }
    }

    fun openAvatarPicker() {
        _uiState.update { it.copy(showAvatarPicker = true) }
    }

    fun hideAvatarPicker() {
        _uiState.update { it.copy(showAvatarPicker = false) }
    }

    fun resetErrors() {
        _uiState.update { it.copy(error = null) }
    }

    fun updatePin() {
        val state = _uiState.value
        // Works only in edit mode; without a profileId nothing happens.
        val pid = profileId ?: return

        // newPin must be empty or exactly four digits. Because the setters cap it at four, only
        // lengths 1 to 3 fail here; for example, "12" sets pinError and no request is made.
        if (state.newPin.isNotEmpty() && state.newPin.length != 4) {
            _uiState.update { it.copy(pinError = "El nuevo PIN debe tener 4 dígitos (o vacío para quitarlo)") }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, pinError = null) }
            // The snapshot taken before launch is what gets sent, and a blank currentPin is passed
            // as null.
            val result = settingsRepository.repository.remote.changePin(
                userId = pid,
                currentPin = state.currentPin.ifBlank { null },
                newPin = state.newPin
            )
            when (result) {
                is Success -> {
                    _uiState.update {
                        // Both PIN fields are cleared after a successful change.
                        it.copy(isLoading = false, pinChanged = true, currentPin = "", newPin = "")
                    }
                }
                is ErrorState -> {
                    _uiState.update {
                        it.copy(isLoading = false, pinError = toErrorMessage(result.error))
                    }
                }
                else -> {}
            }
        }
    }

    fun saveProfile() {
        val state = _uiState.value
        // The name is checked after trimming, so "  a " has length 1 and is rejected, while "Al"
        // passes.
        if (state.name.trim().length < 2) {
            _uiState.update { it.copy(error = "El nombre debe tener al menos 2 caracteres") }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }

            // Updating needs both isEditMode and a profileId; otherwise a new profile is created.
            val result = if (state.isEditMode && profileId != null) {
                // The update call goes through the repository itself rather than its remote, and
                // it sends no PIN.
                profileRepository.repository.updateProfile(
                    id = profileId,
                    request = UpdatePerfilRequest(
                        nombre = state.name.trim(),
                        avatar = state.avatar,
                        esInfantil = state.isKids,
                        idioma = state.language,
                        subtitulos = state.subtitles,
                        calidad = state.quality
                    )
                )
            } else {
                // Creation sends name, avatar, kids flag and the PIN (null if blank); language,
                // subtitles and quality are not sent.
                authRepository.repository.remote.createPerfil(
                    request = CreatePerfilRequest(
                        nombre = state.name.trim(),
                        avatar = state.avatar,
                        pin = state.pin.ifBlank { null },
                        esInfantil = state.isKids
                    )
                )
            }

            when (result) {
                is Success -> {
                    // isSaved tells the UI that the save finished.
                    _uiState.update { it.copy(isLoading = false, isSaved = true) }
                }
                is ErrorState -> {
                    _uiState.update {
                        it.copy(isLoading = false, error = toErrorMessage(result.error))
                    }
                }
                else -> {}
            }
        }
    }
}
