package app.profile

import app.network.error.toErrorMessage
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Success
import com.branodor.features.auth.data.model.PerfilModel
import kotlinx.coroutines.flow.update

// Selects the given profile and stores the selected one, or the error, in the UI state
internal suspend fun selectProfile(viewModel: ProfileViewModel, profile: PerfilModel) {
    // Unlike loadProfiles, an existing error is not cleared here.
    viewModel.state.update { it.copy(isLoading = true) }
    val id = profile.id
    // On success, a non-null selectedPerfil triggers the screen's effect that navigates home.
    // pinRequiredFor is never set by this function.
    when (val result = viewModel.selectProfileUseCase.repository.selectPerfil(id, null)) {
        is Success -> viewModel.state.update { it.copy(isLoading = false, selectedPerfil = result.data as PerfilModel) }
        is ErrorState -> viewModel.state.update { it.copy(isLoading = false, error = toErrorMessage(result.error)) }
        is DefaultState -> Unit
    }
}
