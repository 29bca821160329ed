/*
 * Feeds current track URLs to PlaybackCollector kind 1, which resets foreign tracks.
 */
package app.player2

class ObservePlaylistJob(private val owner: PlayerViewModel) {
    suspend fun run() {
        owner.audioManager.currentTrackFlow.collect(PlaybackCollector(owner, 1))
    }
}
