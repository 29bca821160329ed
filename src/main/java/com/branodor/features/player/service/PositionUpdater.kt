package com.branodor.features.player.service

/**
 * The music service's periodic position update (DeferredTask's last kind, which R8 merged with
 * unrelated runnables): publishes the player's position and duration, then runs again in 500 ms.
 */
class PositionUpdater(private val service: MusicPlaybackService) : Runnable {
    override fun run() {
        service.run {
            val pos = player.currentPosition
            // A negative position is published as 0.
            MusicPlaybackService._playbackPositionMs.value = if (pos < 0) 0L else pos
            val dur = player.duration
            // -9223372036854775807L (C.TIME_UNSET) and any negative duration are published as 0.
            val durValue = if (dur != -9223372036854775807L) dur else null
            MusicPlaybackService._durationMs.value = if (durValue != null && durValue >= 0) durValue else 0L
            // Reposts every 500 ms, so positions keep updating until this callback is removed
            // from handler.
            handler.postDelayed(this@PositionUpdater, 500)
        }
    }
}
