/*
 * Runs one remote profile fetch and writes the outcome into the view model's state flow, turning
 * loading on and clearing any earlier error before the call.
 */
package app.profile

import app.network.error.toErrorMessage
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Success
import com.branodor.features.auth.data.model.PerfilModel
import kotlinx.coroutines.flow.update

// Fetches the profile list and publishes loading, data or error into the UI state
internal suspend fun loadProfiles(viewModel: ProfileViewModel) {
    viewModel.state.update { it.copy(isLoading = true, error = null) }
    // A DefaultState result leaves isLoading true, and Success data is cast unchecked to a profile
    // list.
    when (val result = viewModel.getProfilesUseCase.repository.remote.getPerfiles()) {
        is Success -> viewModel.state.update { it.copy(isLoading = false, perfiles = result.data as List<PerfilModel>) }
        is ErrorState -> viewModel.state.update { it.copy(isLoading = false, error = toErrorMessage(result.error)) }
        is DefaultState -> Unit
    }
}
