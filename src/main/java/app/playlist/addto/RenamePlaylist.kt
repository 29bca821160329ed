/*
 * Saves a new name and description for the view model's playlist, with isSaving raised while the
 * request runs. On success it patches the local playlist and sends PlaylistSaved. On failure it
 * stores the message in saveError.
 */
package app.playlist.addto

import app.player.state.Success
import app.player.state.ErrorState
import app.network.error.toErrorMessage as errorMessageFor
import kotlinx.coroutines.flow.update

suspend fun renamePlaylist(
    viewModel: PlaylistDetailViewModel,
    name: String,
    description: String,
) {
    viewModel._uiState.update { it.copy(isSaving = true, saveError = null) }
    when (val r = viewModel.playlistEditRepository.editPlaylist(viewModel.playlistId, name, description)) {
        is Success -> {
            viewModel._uiState.update {
                it.copy(
                    playlist = it.playlist?.copy(nombre = name, descripcion = description),
                    isSaving = false,
                    saveError = null,
                )
            }
            // Sent only after the state update, so a collector reacting to it sees the new name.
            viewModel.events.send(PlaylistSaved)
        }
        is ErrorState -> viewModel._uiState.update {
            it.copy(isSaving = false, saveError = errorMessageFor(r.error))
        }
    }
}
