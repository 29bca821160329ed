/*
 * Keeps the offline music screen's state in one MusicaState flow and passes user actions on to the
 * player. At construction it loads the saved favorite ids and hands each download list from
 * libraryFlowSource to GroupSongsBySubtitle. It also copies the player's track, shuffle, position,
 * duration and playing flags into the state. Filter and favorite changes recompute displayedSongs
 * through filterSongs. The play methods read that same list, so the songs played are the songs
 * shown.
 */
package app.library

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import downloads.SettingsStore as SongLibrary
import app.diagnostics.PlaybackController
import app.diagnostics.PlaylistItem
import app.access.AccessChecker as CoroutineRunner
import com.branodor.features.offline.data.model.DownloadModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MusicViewModel @Inject constructor(
    @ApplicationContext context: Context,
    libraryFlowSource: SongLibrary,
    internal val library: SongLibrary,
    private val downloadRepository: CoroutineRunner,
    private val player: PlaybackController
) : ViewModel() {

    /**
     * Favorite content ids are stored in a private preferences file under the key "favorites", so
     * they survive restarts.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("offline_favorites", Context.MODE_PRIVATE)
    /**
     * Starts empty, stopped and at zero until the flows started in init emit.
     */
    internal val mutableState = MutableStateFlow(
        MusicaState(
            allSongs = emptyList(),
            displayedSongs = emptyList(),
            artistGroups = emptyMap(),
            favorites = emptySet(),
            filterMode = DownloadFilter.ALL,
            currentSong = null,
            isPlaying = false,
            shuffleEnabled = false,
            positionMs = 0L,
            durationMs = 0L
        )
    )
    val uiState: StateFlow<MusicaState> = mutableState.asStateFlow()
    /**
     * extraBufferCapacity of 1 lets one emission be buffered without suspending when no collector
     * is ready.
     */
    private val mutableEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    init {
        // The elvis fallback means a missing key and a null result both start with no favorites.
        val saved = prefs.getStringSet("favorites", emptySet()) ?: emptySet()
        mutableState.update { it.copy(favorites = saved) }

        // launchIn ties collection to viewModelScope, so it stops when the view model is cleared.
        libraryFlowSource.observeDownloads()
            .onEach { GroupSongsBySubtitle(this)(it) }
            .launchIn(viewModelScope)

        // combine runs the block only after each of the five flows has emitted once, and then
        // again on any later emission.
        combine(
            player.currentTrackFlow,
            player.currentIndexFlow,
            player.shuffleFlow,
            player.positionFlow,
            player.durationFlow
        ) { song, _, shuffle, position, duration ->
            FindModelByPath(this)(song)
            mutableState.update {
                // The index is combined only so its changes re-run this block; its value is
                // dropped. Position updates make this run often.
                it.copy(
                    shuffleEnabled = shuffle,
                    positionMs = position,
                    durationMs = duration
                )
            }
        }.launchIn(viewModelScope)

        player.playerStateFlow
            .onEach { playing -> mutableState.update { it.copy(isPlaying = playing) } }
            .launchIn(viewModelScope)
    }

    /**
     * Toggles the id: an id already present is removed, and an absent one is added.
     */
    fun toggleFavorite(contentId: String) {
        val current = mutableState.value
        // toMutableSet copies the set, so the state being replaced is never changed in place.
        val updated = current.favorites.toMutableSet().apply {
            if (contains(contentId)) remove(contentId) else add(contentId)
        }
        // apply() writes asynchronously, and the in-memory state is updated right after without
        // waiting for the write.
        prefs.edit().putStringSet("favorites", updated).apply()
        mutableState.update {
            it.copy(
                favorites = updated,
                displayedSongs = filterSongs(it.allSongs, it.filterMode, updated)
            )
        }
    }

    fun setFilterMode(mode: DownloadFilter) {
        mutableState.update {
            it.copy(
                filterMode = mode,
                displayedSongs = filterSongs(it.allSongs, mode, it.favorites)
            )
        }
    }

    /**
     * An empty list or an index outside 0 until songs.size does nothing. For example, index 3 on a
     * 3-song list is ignored.
     */
    fun playSongAt(songs: List<DownloadModel>, index: Int, shuffle: Boolean) {
        if (songs.isNotEmpty() && index >= 0 && index < songs.size) {
            viewModelScope.launch {
                player.playPlaylist(index, songs.map { PlaylistItem("file://" + it.localPath, it.title, it.subtitle, it.posterUrl) }, shuffle)
            }
        }
    }

    fun togglePlayPause() {
        // Uses isPlaying from the state, which follows playerStateFlow, to decide between pause
        // and resume.
        if (mutableState.value.isPlaying) {
            player.pause()
        } else {
            player.resume()
        }
    }

    /** The displayed list from its song at index (the offline music list's rows). */
    fun playFrom(index: Int) = playSongAt(mutableState.value.displayedSongs, index, false)

    /**
     * Both playAll and playShuffle start at index 0 of the displayed list; only the shuffle flag
     * differs.
     */
    fun playAll() = playSongAt(mutableState.value.displayedSongs, 0, false)

    fun playShuffle() = playSongAt(mutableState.value.displayedSongs, 0, true)

    /** Asks the player for the opposite of the last shuffle flag seen; the state follows the player's shuffleFlow. */
    fun toggleShuffle() = player.setShuffle(!mutableState.value.shuffleEnabled)

    fun next() = player.skipToNext()

    fun prev() = player.skipToPrevious()

    /** The player bar's slider gives a fraction of the song's duration. */
    fun seekTo(fraction: Float) = player.seekTo((fraction * mutableState.value.durationMs).toLong())

    /** Deletes every downloaded song of the artist's group. */
    fun deleteArtist(artist: String) {
        viewModelScope.launch { DeleteGroupDownloads(this@MusicViewModel, artist)() }
    }

    companion object {
        /**
         * Example: songs with ids a and b, favorites {a} and FAVORITES gives [a]. ARTISTS returns
         * the same full list as ALL.
         */
        fun filterSongs(songs: List<DownloadModel>, filter: DownloadFilter, favorites: Set<String>): List<DownloadModel> {
            return when (filter) {
                DownloadFilter.ALL -> songs
                DownloadFilter.FAVORITES -> songs.filter { it.contentId in favorites }
                DownloadFilter.ARTISTS -> songs
            }
        }
    }
}
