/*
 * Holds the browse screen state in one state flow and changes it only through atomic update calls.
 * On creation it starts two coroutines at once: one fills empty sections from a per-token local
 * cache, and the other loads all sections in parallel. Successful loads write artists, playlists
 * and misArtistas back to that cache. Selecting the playlists tab and creating a playlist both
 * reload the playlists section. Downloading an artist queues each of that artist's songs.
 */
package zennotec

import app.network.error.toErrorMessage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branodor.features.music.data.local.ZennoTecCachePayload
import com.branodor.features.music.data.local.ZennoTecLocalCache
import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.music.data.model.solicitudDescarga
import dagger.hilt.android.lifecycle.HiltViewModel
import app.download.DownloadManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.player.state.ErrorState
import app.player.state.Success
import app.session.SessionPrefs
import usecase.SongListSource

/**
 * Several parameters share the SongListSource type, so the calls below fix their roles: playlists
 * load from recentSource, misArtistas from playlistsSource and new playlists go through
 * offlineSource.
 */
@HiltViewModel
class ZennoTecViewModel @Inject constructor(
    private val artistsSource: SongListSource,
    private val playlistsSource: SongListSource,
    private val songsSource: SongListSource,
    private val recentSource: SongListSource,
    private val favoritesSource: SongListSource,
    private val downloadQueue: DownloadManager,
    private val offlineSource: SongListSource,
    private val tokenManager: SessionPrefs,
    private val localCache: ZennoTecLocalCache,
) : ViewModel() {
    /**
     * Starts with every list empty, nothing loading, no error and the artists tab selected.
     */
    private val uiStateFlow = MutableStateFlow(
        ResultState(
            artists = emptyList(),
            playlists = emptyList(),
            isLoading = false,
            errorMessage = null,
            selectedTab = BrowseTab.ARTISTS,
            songs = emptyList(),
            query = null,
            misArtistas = emptyList(),
            isLoadingSongs = false,
            playlistMatches = null,
        )
    )
    val uiState: StateFlow<ResultState> = uiStateFlow.asStateFlow()

    init {
        // These two coroutines race, with no set order. Because the restore only fills empty
        // lists, it cannot overwrite sections that the parallel load has already set.
        viewModelScope.launch { restoreCachedBrowse() }
        viewModelScope.launch { combineBrowseStates() }
    }

    private suspend fun restoreCachedBrowse() {
        restoreCachedBrowseGuard()
    }

    // Fills only the sections that are still empty with the cached payload.
    private suspend fun restoreCachedBrowseGuard() {
        // With no token nothing is restored, and the token also serves as the cache's user id.
        val userId = tokenManager.getToken() ?: return
        val cached = localCache.loadFresh(userId) ?: return
        uiStateFlow.update { current ->
            current.copy(
                artists = current.artists.ifEmpty { cached.artists },
                playlists = current.playlists.ifEmpty { cached.playlists },
                misArtistas = current.misArtistas.ifEmpty { cached.misArtistas },
            )
        }
    }

    private suspend fun loadSourceD() {
        // Only playlists are refreshed here. A failure leaves the current list and the error
        // message unchanged.
        val result = recentSource.load()
        if (result is Success) {
            uiStateFlow.update { it.copy(playlists = result.data as List<PlaylistModel>) }
            persistBrowseCache()
        }
    }

    // Loads every section in parallel; a failed section keeps its current list.
    private suspend fun CoroutineScope.combineBrowseStates() {
        // Clears any earlier error before the new load starts.
        uiStateFlow.update { it.copy(isLoading = true, errorMessage = null) }
        // All four calls run at once in this scope, so the total wait is that of the slowest call,
        // whatever the order of the awaits.
        val artistsDeferred = async { artistsSource.getArtists() }
        val playlistsDeferred = async { recentSource.load() }
        val songsDeferred = async { songsSource.getSongs() }
        val misArtistasDeferred = async { playlistsSource.getMisArtistas() }
        val artists = artistsDeferred.await()
        val playlists = playlistsDeferred.await()
        val songs = songsDeferred.await()
        val misArtistas = misArtistasDeferred.await()
        uiStateFlow.update { current ->
            current.copy(
                artists = if (artists is Success) artists.data as List<ArtistModel> else current.artists,
                playlists = if (playlists is Success) playlists.data as List<PlaylistModel> else current.playlists,
                isLoading = false,
                errorMessage = when {
                    // An artists error wins over a playlists error. Failures of songs or
                    // misArtistas never set a message. For example, if artists succeed and
                    // playlists fail, the message comes from the playlists error.
                    artists is ErrorState -> toErrorMessage(artists.error)
                    playlists is ErrorState -> toErrorMessage(playlists.error)
                    else -> null
                },
                songs = if (songs is Success) songs.data as List<String> else current.songs,
                misArtistas = if (misArtistas is Success) misArtistas.data as List<ArtistModel> else current.misArtistas,
            )
        }
        // Runs after the merge, so the cache gets the merged lists, including any lists kept from
        // before.
        persistBrowseCache()
    }

    fun setQuery(query: String?) {
        uiStateFlow.update { it.copy(query = query) }
    }

    fun selectTab(tab: BrowseTab) {
        uiStateFlow.update { it.copy(selectedTab = tab) }
        // Only the playlists tab triggers a reload, and it runs in its own coroutine so the tab
        // change shows at once.
        if (tab == BrowseTab.PLAYLISTS) {
            viewModelScope.launch { loadSourceD() }
        }
    }

    fun createPlaylist(name: String, description: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            // isLoadingSongs works as the busy flag for this call, and playlistMatches holds any
            // error text from it.
            uiStateFlow.update { it.copy(isLoadingSongs = true, playlistMatches = null) }
            val result = offlineSource.createPlaylist(name, description)
            if (result is Success) {
                uiStateFlow.update { it.copy(isLoadingSongs = false) }
                // The reload is launched separately, so onResult(true) fires without waiting for
                // it.
                viewModelScope.launch { loadSourceD() }
                onResult(true)
            } else if (result is ErrorState) {
                uiStateFlow.update {
                    it.copy(isLoadingSongs = false, playlistMatches = toErrorMessage(result.error))
                }
                onResult(false)
            }
        }
    }

    private suspend fun persistBrowseCache() {
        val current = uiStateFlow.value
        // Saves nothing when both artists and playlists are empty, even if misArtistas has
        // entries.
        if (current.artists.isEmpty() && current.playlists.isEmpty()) return
        val userId = tokenManager.getToken() ?: return
        localCache.save(
            ZennoTecCachePayload(
                System.currentTimeMillis(),
                userId,
                current.artists,
                current.playlists,
                current.misArtistas,
            ),
        )
    }

    fun downloadArtistSongs(artist: ArtistModel) {
        viewModelScope.launch {
            val result = favoritesSource.getArtistSongs(artist.id)
            // On any non-success result nothing is queued and no error is shown.
            if (result !is Success) return@launch
            for (song in result.data as List<SongModel>) {
                // Songs are queued one at a time, in the order the list returns them.
                downloadQueue.fetchDownload(song.solicitudDescarga())
            }
        }
    }
}
