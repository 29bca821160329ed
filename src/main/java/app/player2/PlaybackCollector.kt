/*
 * Turns audio-manager flow values into updates of the owner's now-playing state. kind sets how
 * each value is read: 0 as an index, 1 as a track URL, and anything else as a playing flag.
 */
package app.player2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PlaybackCollector(
    private val owner: PlayerViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val index = value as Int
                if (index >= 0) {
                    val song = owner._state.value.queue.getOrNull(index)
                    // Updates only for a different song. For example, index 5 on a 3-song queue
                    // gives null and is ignored.
                    if (song != null && song.id != owner._state.value.currentSong?.id) {
                        owner._state.update { state ->
                            state.copy(
                                currentSong = song,
                                queueIndex = index,
                                isPlaying = true
                            )
                        }
                    }
                }
            }
            1 -> {
                // A null URL counts as not in the queue, so it also resets the state to a fresh
                // NowPlayingState.
                val url = value as String?
                if (owner._state.value.currentSong != null && !songInOurQueue(url)) {
                    owner._state.update { NowPlayingState() }
                }
            }
            else -> {
                val playing = value as Boolean
                if (playing) owner.playbackStarted = false
                val state = owner._state.value
                // While playbackStarted is set, false values are dropped. Any true value clears it
                // first.
                if (!playing && owner.playbackStarted) return
                if (state.currentSong == null) return
                if (state.isPlaying != playing) {
                    owner._state.update { it.copy(isPlaying = playing) }
                }
            }
        }
    }

    private fun songInOurQueue(aCurrentUrl: String?): Boolean {
        val state = owner._state.value
        return aCurrentUrl != null &&
            state.queue.any { it.audioUrl == aCurrentUrl }
    }
}
