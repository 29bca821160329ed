/*
 * Holds the UI's view of playback in a NowPlayingState flow and forwards commands to
 * PlaybackController. When the service needs to act, it also starts MusicPlaybackService through
 * intents. Play actions update the state first and then call the controller, so collectors see the
 * request before playback begins. storeStatus compares a requested list and shuffle flag with the
 * current queue, and togglePlayback uses the result to choose between starting that list and
 * toggling pause. Three observer jobs launched in init run in viewModelScope until the model is
 * cleared.
 */
package app.player2

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import app.diagnostics.LazyValueHolder
import app.diagnostics.PlaybackController
import app.diagnostics.PlaylistItem
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.player.service.MusicPlaybackService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlayerViewModel @Inject constructor(
    val audioManager: PlaybackController
) : ViewModel() {

    /**
     * This is the writable source behind nowPlayingState, and internal visibility lets other code
     * in the module update it.
     */
    internal val _state = MutableStateFlow(NowPlayingState())
    val nowPlayingState: StateFlow<NowPlayingState> = _state.asStateFlow()

    /**
     * This value is taken from the controller's shuffleFlow. storeStatus reads its current value
     * and compares it with a requested shuffle flag.
     */
    private val isPlaying = audioManager.shuffleFlow
    /**
     * Emits a pair each time either flow changes, but only after both have produced a value.
     */
    val state = nowPlayingState.combine(isPlaying) { npState, playing ->
        Pair(npState, playing)
    }

    val position: StateFlow<Long> = audioManager.positionFlow
    val duration: StateFlow<Long> = audioManager.durationFlow

    init {
        viewModelScope.launch { ObserveSongsJob(this@PlayerViewModel).run() }
        viewModelScope.launch { ObservePlaylistJob(this@PlayerViewModel).run() }
        viewModelScope.launch { ObserveFlagsJob(this@PlayerViewModel).run() }
    }

    /**
     * playQueue and playSong set this to true whenever they start a queue or jump to a song.
     */
    internal var playbackStarted = false

    /**
     * The caller must pass a valid index, because songs[index] throws on an empty list or an
     * out-of-range index.
     */
    private fun playQueue(songs: List<SongModel>, index: Int, shuffle: Boolean) {
        _state.update {
            it.copy(
                queue = songs,
                queueIndex = index,
                currentSong = songs[index],
                isPlaying = true
            )
        }
        playbackStarted = true
        val playlist = songs.map {
            PlaylistItem(it.audioUrl, it.titulo, it.artista, it.coverUrl)
        }
        // The controller is called after the state update, so the new song is published before
        // playback starts.
        audioManager.playPlaylist(index, playlist, shuffle)
    }

    /**
     * Returns PARADA when nothing is loaded, when cola is empty, when its ids differ from the
     * queue's, or when the shuffle flag differs. Otherwise it returns SONANDO or EN_PAUSA
     * depending on isPlaying.
     */
    fun storeStatus(shuffle: Boolean, cola: List<SongModel>): TrackHolder {
        if (nowPlayingState.value.currentSong == null || cola.isEmpty()) {
            return TrackHolder.PARADA
        }

        val colaIds = cola.map { it.id }
        val servicioIds = nowPlayingState.value.queue.map { it.id }

        // List equality depends on order, so a queue with ids [1,2,3] and a cola with ids [1,3,2]
        // gives PARADA.
        if (colaIds != servicioIds) {
            return TrackHolder.PARADA
        }

        if (isPlaying.value != shuffle) {
            return TrackHolder.PARADA
        }

        if (nowPlayingState.value.isPlaying) {
            return TrackHolder.SONANDO
        } else {
            return TrackHolder.EN_PAUSA
        }
    }

    fun playSongs(shuffle: Boolean, songs: List<SongModel>) {
        if (songs.isEmpty()) return
        // With shuffle on, the start song is random, for example any index from 0 to 4 for five
        // songs; otherwise playback starts with the first song.
        val index = if (shuffle) songs.indices.random() else 0
        playQueue(songs, index, shuffle)
    }

    /**
     * Toggles pause when [song] is already the current song. If it is part of the current
     * queue, playback jumps to it; otherwise [queue] (or the song alone) is played from it.
     */
    fun playSong(song: SongModel, queue: List<SongModel>) {
        val nowPlaying = _state.value
        val current = nowPlaying.currentSong
        if (current?.id == song.id) {
            togglePause()
        } else {
            // A song that is already queued is reached by seeking, so the queue and the
            // controller's playlist stay as they are.
            val queueIndex = nowPlaying.queue.indexOfFirst { it.id == song.id }
            if (queueIndex >= 0) {
                _state.update { it.copy(currentSong = song, isPlaying = true, queueIndex = queueIndex) }
                playbackStarted = true
                seekToIndex(queueIndex)
                return
            }
            val list = if (queue.isNotEmpty()) queue else listOf(song)
            // If song is not in the list, playback starts at that list's index 0.
            val index = list.indexOfFirst { it.id == song.id }.takeIf { it >= 0 } ?: 0
            playQueue(list, index, shuffle = false)
        }
    }

    /**
     * Seeks the running service's player directly when possible. If no service is running, it
     * sends an intent instead. If the player is empty, it rebuilds the player's items from
     * LazyValueHolder.playlist.
     */
    private fun seekToIndex(index: Int) {
        val service = MusicPlaybackService.instance
        if (service == null) {
            // No running service yet: let it handle the seek once started.
            val context = audioManager.context
            val intent = Intent(context, MusicPlaybackService::class.java)
            intent.action = "com.branodor.SEEK_TO_INDEX"
            intent.putExtra("extra_index", index)
            context.startService(intent)
            return
        }
        // The service creates its player lazily; there is nothing to seek before that.
        val player = try {
            service.player
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        // If the player has items but the index is out of range, nothing happens.
        if (player.mediaItemCount > 0 && index >= 0 && index < player.mediaItemCount) {
            player.seekTo(index, 0L)
            return
        }
        val queue = LazyValueHolder.playlist
        if (player.mediaItemCount == 0 && queue.isNotEmpty()) {
            // The player lost its items: reload the stored queue and start at the requested song.
            val startIndex = index.coerceIn(0, queue.lastIndex)
            val mediaItems = queue.map { item ->
                MediaItem.Builder()
                    .setUri(item.url)
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setTitle(item.title)
                            .setArtist(item.artist)
                            .setArtworkUri(item.artworkUrl?.let { Uri.parse(it) })
                            .build()
                    )
                    .build()
            }
            player.setMediaItems(mediaItems, startIndex, 0L)
            player.repeatMode = Player.REPEAT_MODE_ALL
            player.prepare()
            player.playWhenReady = true
            // Publishes the new position and media URI on the service's flows so they match the
            // item just loaded.
            MusicPlaybackService._currentIndex.value = startIndex
            MusicPlaybackService._currentMediaUri.value = queue.getOrNull(startIndex)?.url
        }
    }

    /**
     * A PARADA status starts cola from the beginning; any other status only toggles pause.
     */
    fun togglePlayback(shuffle: Boolean, cola: List<SongModel>) {
        val status = storeStatus(shuffle, cola)
        if (status == TrackHolder.PARADA) {
            playSongs(shuffle, cola)
        } else {
            togglePause()
        }
    }

    fun stop() {
        audioManager.stop()
        // Resetting to the defaults clears currentSong, so togglePause does nothing until a song
        // is played again.
        _state.value = NowPlayingState()
    }

    fun togglePause() {
        // With no current song there is nothing to pause or resume.
        if (_state.value.currentSong == null) return
        if (_state.value.isPlaying) {
            audioManager.pause()
            _state.update { it.copy(isPlaying = false) }
        } else {
            audioManager.resume()
            _state.update { it.copy(isPlaying = true) }
        }
    }

    /**
     * Starts the service with a WARMUP intent before any playback request.
     */
    fun warmUp() {
        val context = audioManager.context
        val intent = Intent(context, MusicPlaybackService::class.java)
        intent.action = "com.branodor.WARMUP"
        context.startService(intent)
    }
}
