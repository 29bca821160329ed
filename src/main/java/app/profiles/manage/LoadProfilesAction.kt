/*
 * Fetches profile info from the remote repository and copies it into the view model's state. It
 * raises isLoading and clears any old error first. Success fills in the list, limits and upsell
 * link; an error stores only the message.
 */
package app.profiles.manage

import app.network.error.toErrorMessage
import kotlinx.coroutines.flow.update
import app.player.state.ErrorState
import app.player.state.Success
import com.branodor.features.auth.data.model.ProfilesInfo

suspend fun loadProfilesAction(viewModel: ManageProfilesViewModel) {
    // Clearing error here means a stale message stays hidden while the new request runs.
    viewModel._state.update { it.copy(isLoading = true, error = null) }
    when (val result = viewModel.loadProfilesUseCase.repository.remote.getProfilesInfo()) {
        is Success -> {
            // The payload is cast with a checked cast, so anything other than ProfilesInfo throws
            // ClassCastException.
            val info = result.data as ProfilesInfo
            viewModel._state.update {
                it.copy(
                    profiles = info.profiles,
                    limite = info.limite,
                    maxPerfiles = info.maxPerfiles,
                    whatsappUpsell = info.whatsappUpsell,
                    isLoading = false
                )
            }
        }
        is ErrorState -> {
            viewModel._state.update {
                it.copy(isLoading = false, error = toErrorMessage(result.error))
            }
        }
        else -> {}
    }
}
