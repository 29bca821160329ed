/*
 * Loads one playlist with its songs when created, and keeps them in a single state flow that the
 * screen observes, along with the download status of each song. One-off messages go out through a
 * buffered channel instead of the state. The init block starts the load and a live subscription to
 * the download list. removeSong and toggleFavorite update the song list, and downloadSong skips
 * songs that already have a download in progress or finished. renamePlaylist in RenamePlaylist.kt
 * works on this same state by using the internal fields.
 */
package app.playlist.addto

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadManager
import downloads.SettingsStore as SongsFlowSource
import app.player.state.Success
import app.player.state.ErrorState
import app.network.error.toErrorMessage as errorMessageFor
import app.playlist.addto.PlaylistDetailEvent.ShowMessage
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.music.data.model.solicitudDescarga
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.offline.data.model.DownloadStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlaylistDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val playlistRepository: usecase.SongListSource,
    internal val playlistEditRepository: usecase.SongListSource,
    internal val unusedRepository: usecase.SongListSource,
    private val playlistSongRepository: usecase.SongListSource,
    private val settings: DownloadManager,
    songsProvider: SongsFlowSource,
    private val downloadRepository: music.remote.SongRepository,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when the saved state has no "playlistId" entry, so
     * the view model cannot be created without that navigation argument.
     */
    internal val playlistId: String = checkNotNull(savedStateHandle.get<String>("playlistId"))

    /**
     * Internal so that renamePlaylist can update it from outside the class; the state starts empty
     * and not loading.
     */
    internal val _uiState = MutableStateFlow(
        PlaylistDetailState(
            playlist = null,
            songs = emptyList(),
            isLoading = false,
            error = null,
            isSaving = false,
            saveError = null,
            downloads = emptyMap(),
        )
    )
    val uiState: StateFlow<PlaylistDetailState> = _uiState.asStateFlow()

    /**
     * With BUFFERED, send suspends only when the buffer is full. receiveAsFlow hands each event to
     * a single collector and does not replay it.
     */
    internal val events = Channel<Any>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Clears any earlier error before the request, so the screen shows loading only.
            _uiState.update { it.copy(isLoading = true, error = null) }
            when (val result = playlistRepository.getPlaylist(playlistId)) {
                is Success -> {
                    // Assumes that a successful result carries the playlist and its song list as a
                    // Pair.
                    val detail = result.data as Pair<PlaylistModel, List<SongModel>>
                    _uiState.update { st ->
                        st.copy(
                            playlist = detail.first,
                            songs = detail.second,
                            isLoading = false,
                        )
                    }
                }
                is ErrorState -> _uiState.update {
                    // On failure, playlist and songs keep their earlier values (null and empty
                    // after the first load).
                    it.copy(isLoading = false, error = errorMessageFor(result.error))
                }
            }
        }
        // Each emission replaces the whole map. Only "SONG" entries are kept, keyed by contentId,
        // and for duplicate ids associateBy keeps the last one.
        songsProvider.observeDownloads()
            .onEach { list ->
                val map = list.filter { it.contentType == "SONG" }.associateBy { it.contentId }
                _uiState.update { it.copy(downloads = map) }
            }
            .launchIn(viewModelScope)
    }

    fun removeSong(cancionId: String) {
        viewModelScope.launch {
            // The song leaves the local list only after the server confirms. A failure leaves the
            // state as it is and only sends a message.
            when (val result = playlistSongRepository.removeSong(playlistId, cancionId)) {
                is Success -> _uiState.update { st ->
                    val filtered = st.songs.filter { it.id != cancionId }
                    // totalCanciones is set to the number of songs left, so 5 songs minus one
                    // gives 4; a null playlist stays null.
                    st.copy(
                        playlist = st.playlist?.copy(totalCanciones = filtered.size),
                        songs = filtered,
                    )
                }
                is ErrorState -> events.send(ShowMessage(errorMessageFor(result.error)))
            }
        }
    }

    fun downloadSong(song: SongModel) {
        // A null status, meaning no download record, passes the check below.
        val status = _uiState.value.downloads[song.id]?.status
        // Any other status, or no entry at all, starts a new download.
        if (status == DownloadStatus.COMPLETED ||
            status == DownloadStatus.DOWNLOADING ||
            status == DownloadStatus.PENDING
        ) return
        viewModelScope.launch { downloadSongWork(song) }
    }

    fun toggleFavorite(song: SongModel) {
        // The change is optimistic. For a non-favorite song, nowFav is true and the list shows it
        // as a favorite right away; if the call fails, it goes back to false.
        val nowFav = !song.esFavorito
        _uiState.update { st ->
            st.copy(songs = st.songs.map { if (it.id == song.id) it.copy(esFavorito = nowFav) else it })
        }
        viewModelScope.launch {
            // The call receives the favorite state from before the toggle; on failure the local change is undone.
            when (val r = downloadRepository.setFavorite("cancion", song.id, !nowFav)) {
                is Success -> Unit
                is ErrorState -> _uiState.update { st ->
                    st.copy(songs = st.songs.map { if (it.id == song.id) it.copy(esFavorito = !nowFav) else it })
                }
            }
        }
    }

    // Goes through the premium-checked download starter.
    private suspend fun downloadSongWork(song: SongModel) = settings.fetchDownload(song.solicitudDescarga())
}
