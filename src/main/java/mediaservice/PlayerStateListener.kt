package mediaservice

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.branodor.features.player.service.MusicPlaybackService

/**
 * The player listener [MusicPlaybackService] registers: keeps the service's shared flows in step
 * with its player (whether it plays, the current item's index and URL, the duration, shuffle) and
 * runs the service's position updates while it plays.
 */
class PlayerStateListener(private val service: MusicPlaybackService) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        MusicPlaybackService._playerActive.value = isPlaying
        service.handler.removeCallbacks(service.stopRunnable)
        if (isPlaying) service.handler.post(service.stopRunnable)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        MusicPlaybackService._currentIndex.value = service.player.currentMediaItemIndex
        MusicPlaybackService._currentMediaUri.value = mediaItem?.localConfiguration?.uri?.toString()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val duration = service.player.duration
        if (playbackState == Player.STATE_READY && duration != C.TIME_UNSET) {
            MusicPlaybackService._durationMs.value = duration
        }
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        MusicPlaybackService._shuffleEnabled.value = shuffleModeEnabled
    }
}
