/*
 * Backs the add-to-playlist dialog: it keeps an AddToPlaylistState in a StateFlow and sends
 * one-shot AddedToPlaylist events through a buffered channel. Creating the view model starts
 * loadPlaylist at once. createPlaylist reloads the list when it succeeds, so the new playlist
 * shows up. addSongToPlaylist adds to addedPlaylistIds for the current song, and toggleSong clears
 * those results when the song changes. Each call runs in its own viewModelScope coroutine, so
 * calls can overlap; every write goes through update, which applies the change to the latest
 * state.
 */
package app.playlist.addto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.SongListSource as GetMusicOffline
import com.branodor.features.music.data.model.PlaylistModel
import app.player.state.ErrorState
import app.player.state.Success
import app.network.error.toErrorMessage as errorMessageFor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlaylistDialogViewModel @Inject constructor(
    private val getPlaylistsUseCase: GetMusicOffline,
    private val createPlaylistUseCase: GetMusicOffline,
    private val repositoryProvider: GetMusicOffline
) : ViewModel() {

    private val _uiState = MutableStateFlow(AddToPlaylistState())
    val uiState: StateFlow<AddToPlaylistState> = _uiState.asStateFlow()

    /**
     * BUFFERED holds events sent while no collector is active instead of suspending at once, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<AddedToPlaylist>(Channel.BUFFERED)
    val events: Flow<AddedToPlaylist> = _events.receiveAsFlow()

    init {
        loadPlaylist()
    }

    // Switching to another song clears the per-song results of the dialog.
    fun toggleSong(cancionId: String) {
        _uiState.update {
            // The same id keeps the state unchanged. For example, with song "a" and ids {p1},
            // toggleSong("a") keeps {p1}, but toggleSong("b") gives an empty set and no name.
            if (it.cancionId == cancionId) {
                it
            } else {
                it.copy(addedPlaylistIds = emptySet(), cancionId = cancionId, addedToPlaylistName = null)
            }
        }
    }

    fun addSongToPlaylist(playlistId: String, playlistName: String, cancionId: String) {
        viewModelScope.launch {
            // Because addedPlaylistIds is a set, adding to the same playlist twice stores the id
            // once. A failure goes to error, the field loadPlaylist also uses, not createError.
            when (val result = repositoryProvider.addSongToPlaylist(playlistId, cancionId)) {
                is Success -> {
                    _uiState.update {
                        it.copy(
                            addedPlaylistIds = it.addedPlaylistIds + playlistId,
                            addedToPlaylistName = playlistName
                        )
                    }
                    // The screens' collectors (collectSongFlow) show the name.
                    _events.send(Added(playlistName))
                }
                is ErrorState -> _uiState.update { it.copy(error = errorMessageFor(result.error)) }
            }
        }
    }

    fun createPlaylist(name: String, description: String) {
        viewModelScope.launch {
            // Clearing createError here removes the message from an earlier failed attempt while
            // the new one runs.
            _uiState.update { it.copy(isCreating = true, createError = null) }
            when (val result = repositoryProvider.createPlaylist(name, description)) {
                is Success -> {
                    _uiState.update { it.copy(isCreating = false, createError = null) }
                    // The reload starts its own coroutine after isCreating is already false, so
                    // the list can refresh after the sheet stops showing progress.
                    loadPlaylist()
                }
                is ErrorState -> _uiState.update {
                    it.copy(isCreating = false, createError = errorMessageFor(result.error))
                }
            }
        }
    }

    fun loadPlaylist() {
        viewModelScope.launch {
            // On failure, playlists keeps whatever it held before and only the message changes.
            when (val result = getPlaylistsUseCase.load()) {
                is Success -> _uiState.update { it.copy(playlists = result.data as List<PlaylistModel>, isLoading = false) }
                is ErrorState -> _uiState.update {
                    it.copy(isLoading = false, error = errorMessageFor(result.error))
                }
            }
        }
    }
}
