/*
 * Immutable snapshot of the current song, play flag, queue and index, with defaults meaning
 * nothing is loaded.
 */
package app.player2

import com.branodor.features.music.data.model.SongModel

data class NowPlayingState(
    val currentSong: SongModel? = null,
    val isPlaying: Boolean = false,
    val queue: List<SongModel> = emptyList(),
    val queueIndex: Int = 0
)
