/*
 * Holds one immutable snapshot of the music screen: song lists, artist groups, favorite ids,
 * filter mode and playback progress.
 */
package app.library

import com.branodor.features.offline.data.model.DownloadModel

data class MusicaState(
    val allSongs: List<DownloadModel>,
    val displayedSongs: List<DownloadModel>,
    val artistGroups: Map<String, List<DownloadModel>>,
    val favorites: Set<String>,
    val filterMode: DownloadFilter,
    val currentSong: DownloadModel?,
    val isPlaying: Boolean,
    val shuffleEnabled: Boolean,
    val positionMs: Long,
    val durationMs: Long
)
