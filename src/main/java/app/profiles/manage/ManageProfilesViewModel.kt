package app.profiles.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.session.RepositoryHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The profile management screen's state: the account's profiles with the plan's limits, and the
 * two-step delete (requestDelete shows the confirmation, confirmDelete runs it). Written from its
 * callers: ManageProfilesScreen, loadProfilesAction and deleteProfileAction.
 */
@HiltViewModel
class ManageProfilesViewModel @Inject constructor(
    val loadProfilesUseCase: RepositoryHolder,
    val deleteProfileUseCase: RepositoryHolder
) : ViewModel() {

    /** Loading until the first reload, which the screen starts when it resumes. */
    val _state = MutableStateFlow(ManageProfilesState(emptyList(), 0, 0, "", true, null, null))
    val state: StateFlow<ManageProfilesState> = _state.asStateFlow()

    fun reload() {
        viewModelScope.launch { loadProfilesAction(this@ManageProfilesViewModel) }
    }

    fun requestDelete(profileId: String) {
        _state.update { it.copy(confirmDeleteId = profileId) }
    }

    fun cancelDelete() {
        _state.update { it.copy(confirmDeleteId = null) }
    }

    fun confirmDelete() {
        val profileId = _state.value.confirmDeleteId ?: return
        _state.update { it.copy(confirmDeleteId = null) }
        viewModelScope.launch { deleteProfileAction(this@ManageProfilesViewModel, profileId) }
    }
}
