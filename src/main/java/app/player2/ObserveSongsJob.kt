package app.player2

class ObserveSongsJob(private val owner: PlayerViewModel) {
    suspend fun run() {
        // Index changes drive the displayed track.
        owner.audioManager.currentIndexFlow.collect(PlaybackCollector(owner, 0))
    }
}
