package app.playlist.addto

import app.player.state.OperationResult
import app.ui.util.AppUiUtils
import kotlinx.coroutines.flow.update

suspend fun renamePlaylist(
    viewModel: PlaylistDetailViewModel,
    name: String,
    description: String,
) {
    // An earlier saveError is cleared so it is not shown during a new attempt.
    viewModel._uiState.update { it.copy(isSaving = true, saveError = null) }
    when (val r = viewModel.playlistEditRepository.editPlaylist(viewModel.playlistId, name, description)) {
        is OperationResult.Success -> {
            // Name and description change locally only after editPlaylist succeeds. PlaylistSaved
            // is sent after the state update.
            viewModel._uiState.update {
                it.copy(
                    playlist = it.playlist?.copy(name = name, description = description),
                    isSaving = false,
                    saveError = null,
                )
            }
            viewModel.events.send(PlaylistSaved)
        }
        is OperationResult.Error -> viewModel._uiState.update {
            // On failure the playlist keeps its old values and no event is sent.
            it.copy(isSaving = false, saveError = AppUiUtils.errorMessageFor(r.error))
        }
    }
}
