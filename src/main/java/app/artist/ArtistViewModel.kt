/*
 * Holds the artist detail state in a StateFlow exposed as uiStateFlow. Creation launches the
 * artist load and the song load separately and subscribes to download updates, handing this view
 * model to a helper for each. toggleFavorite flips the flag locally first and restores it if the
 * repository returns ErrorState.
 */
package app.artist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadManager
import downloads.SettingsStore
import app.player.state.ErrorState
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.SongListSource
import music.remote.SongRepository

@HiltViewModel
class ArtistViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val artistUseCase: SongListSource,
    internal val albumUseCase: SongListSource,
    internal val playerController: DownloadManager,
    syncFlowSource: SettingsStore,
    private val songRepository: SongRepository,
) : ViewModel() {

    /**
     * Creation throws IllegalStateException when the saved state has no "artistId".
     */
    internal val artistId: String = checkNotNull(savedStateHandle["artistId"])

    internal val _uiState = MutableStateFlow(ArtistDetailState(null, emptyList(), false, null, emptyMap()))
    val uiStateFlow: StateFlow<ArtistDetailState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch { loadArtist() }
        viewModelScope.launch { loadSongs() }
        // Each emitted download list starts its own sync, and collection stops when viewModelScope
        // is cancelled.
        syncFlowSource.observeDownloads().onEach { launchSyncJob(it) }.launchIn(viewModelScope)
    }

    fun canDownload(song: SongModel): Boolean {
        // A song with no download entry has a null status, which passes all three checks. For
        // example, null gives true and COMPLETED gives false.
        val status = _uiState.value.downloads[song.id]?.status
        return status != DownloadStatus.PENDING &&
            status != DownloadStatus.DOWNLOADING &&
            status != DownloadStatus.COMPLETED
    }

    fun toggleFavorite(song: SongModel) {
        // The new value is derived from the song passed in, not from the song currently held in
        // the state.
        val newFavorite = !song.esFavorito
        _uiState.update { current ->
            current.copy(songs = current.songs.map { if (it.id == song.id) it.copy(esFavorito = newFavorite) else it })
        }
        viewModelScope.launch {
            // The repository receives the favorite state from before the toggle.
            val result = songRepository.setFavorite("cancion", song.id, !newFavorite)
            if (result is ErrorState) {
                // Restores the value from before the toggle, undoing the optimistic change.
                _uiState.update { current ->
                    current.copy(songs = current.songs.map { if (it.id == song.id) it.copy(esFavorito = !newFavorite) else it })
                }
            }
        }
    }

    // The coroutine bodies are the files beside this one.
    private suspend fun loadArtist() = LoadArtistSuspend(this).load()

    private suspend fun loadSongs() = LoadSongsSuspend(this).load()

    /**
     * A new SongDownloadsSync is built for every emission.
     */
    private fun launchSyncJob(downloads: List<DownloadModel>) = SongDownloadsSync(this).sync(downloads)
}
