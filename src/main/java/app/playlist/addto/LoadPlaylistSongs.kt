package app.playlist.addto

import androidx.lifecycle.viewModelScope
import app.player.state.ErrorState
import app.player.state.Success
import app.network.error.toErrorMessage as errorMessageFor
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Deletes the current playlist. On success the screen is notified through [PlaylistDeleted]
 * and the saving flag is left set; on failure it is cleared and a message is shown.
 */
internal fun PlaylistDetailViewModel.deletePlaylist() {
    // Runs in viewModelScope, so it is cancelled when the view model is cleared.
    viewModelScope.launch {
        // The flag is raised before the call so the screen can block repeat actions.
        _uiState.update { it.copy(isSaving = true) }

        when (val result = unusedRepository.deletePlaylist(playlistId)) {
            is Success -> events.send(PlaylistDeleted)
            is ErrorState -> {
                _uiState.update { it.copy(isSaving = false) }
                events.send(PlaylistDetailEvent.ShowMessage(errorMessageFor(result.error)))
            }
        }
    }
}
