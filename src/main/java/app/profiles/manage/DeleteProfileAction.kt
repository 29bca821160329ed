/*
 * Deletes one profile through the remote repository after raising isLoading; success calls reload,
 * and an error clears isLoading and stores a readable message.
 */
package app.profiles.manage

import app.network.error.toErrorMessage
import kotlinx.coroutines.flow.update
import app.player.state.ErrorState
import app.player.state.Success

suspend fun deleteProfileAction(viewModel: ManageProfilesViewModel, profileId: String) {
    viewModel._state.update { it.copy(isLoading = true) }
    when (val result = viewModel.deleteProfileUseCase.repository.remote.deleteProfile(profileId)) {
        is Success -> viewModel.reload()
        is ErrorState -> {
            viewModel._state.update {
                it.copy(isLoading = false, error = toErrorMessage(result.error))
            }
        }
        else -> {}
    }
}
