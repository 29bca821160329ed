/*
 * Feeds playing flags into PlaybackCollector's fallback branch, which syncs isPlaying.
 */
package app.player2

class ObserveFlagsJob(private val owner: PlayerViewModel) {
    suspend fun run() {
        owner.audioManager.playerStateFlow.collect(PlaybackCollector(owner, 2))
    }
}
