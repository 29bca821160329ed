/*
 * Gives UI code one entry point for playback commands and for watching playback state held in
 * MusicPlaybackService's companion StateFlows. When a service instance exists, every command
 * except playPlaylist and setShuffle works on that service's player directly. Otherwise the
 * command starts the service with an action string so the service handles it. playPlaylist hands
 * its list over through LazyValueHolder, and stop resets each shared flow itself.
 */
package app.diagnostics

import android.app.Service
import android.content.Context
import android.content.Intent

import com.branodor.features.player.service.MusicPlaybackService

import kotlinx.coroutines.flow.StateFlow

// Con el servicio en marcha se controla su reproductor directamente; si no, se le envía la acción por Intent.
class PlaybackController(val context: Context) {
    /**
     * These properties re-expose the service's companion flows, so every controller instance
     * observes the same shared state; stop() writes their mutable counterparts directly.
     */
    val currentTrackFlow = MusicPlaybackService.currentMediaUri
    val playerStateFlow: StateFlow<Boolean> = MusicPlaybackService.playerActive
    val currentIndexFlow: StateFlow<Int> = MusicPlaybackService.currentIndex
    val shuffleFlow: StateFlow<Boolean> = MusicPlaybackService.shuffleEnabled
    val positionFlow: StateFlow<Long> = MusicPlaybackService.playbackPositionMs
    val durationFlow: StateFlow<Long> = MusicPlaybackService.durationMs

    fun resume() {
        val service = MusicPlaybackService.instance
        if (service != null) {
            // If the service is running but has no player yet, the call does nothing and no Intent
            // is sent.
            service.player?.play()
        } else {
            val intent = Intent(context, MusicPlaybackService::class.java)
            intent.action = "com.branodor.RESUME"
            context.startService(intent)
        }
    }

    fun pause() {
        val service = MusicPlaybackService.instance
        if (service != null) {
            service.player?.pause()
        } else {
            val intent = Intent(context, MusicPlaybackService::class.java)
            intent.action = "com.branodor.PAUSE"
            context.startService(intent)
        }
    }

    fun skipToNext() {
        val service = MusicPlaybackService.instance
        if (service != null) {
            service.player?.seekToNextMediaItem()
        } else {
            val intent = Intent(context, MusicPlaybackService::class.java)
            intent.action = "com.branodor.NEXT"
            context.startService(intent)
        }
    }

    fun skipToPrevious() {
        val service = MusicPlaybackService.instance
        if (service != null) {
            // With no player there is nothing to seek, so the method returns instead of falling
            // back to the Intent.
            val player = service.player ?: return
            // At the first queue item there is no previous one, so the current item restarts from
            // position 0 instead.
            if (player.hasPreviousMediaItem()) {
                player.seekToPreviousMediaItem()
            } else {
                player.seekTo(0L)
            }
        } else {
            val intent = Intent(context, MusicPlaybackService::class.java)
            intent.action = "com.branodor.PREV"
            context.startService(intent)
        }
    }

    fun seekTo(positionMs: Long) {
        val service = MusicPlaybackService.instance
        if (service != null) {
            service.player?.seekTo(positionMs)
        } else {
            val intent = Intent(context, MusicPlaybackService::class.java)
            intent.action = "com.branodor.SEEK"
            intent.putExtra("extra_seek_ms", positionMs)
            context.startService(intent)
        }
    }

    fun stop() {
        val service = MusicPlaybackService.instance
        if (service != null) {
            service.player?.let { player ->
                player.stop()
                player.clearMediaItems()
                // Each flow returns to its idle value, with the index set to -1, so observers see
                // the stopped state right away.
                MusicPlaybackService._currentMediaUri.value = null
                MusicPlaybackService._playerActive.value = false
                MusicPlaybackService._currentIndex.value = -1
                MusicPlaybackService._shuffleEnabled.value = false
                MusicPlaybackService._playbackPositionMs.value = 0L
                MusicPlaybackService._durationMs.value = 0L
                // Then the stop receiver is unregistered and the notification is removed.
                // foregroundStarted is cleared so it matches the dropped foreground state.
                service.unregisterStopReceiver()
                service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                service.foregroundStarted = false
            }
        } else {
            val intent = Intent(context, MusicPlaybackService::class.java)
            intent.action = "com.branodor.STOP"
            context.startService(intent)
        }
    }

    fun playPlaylist(startIndex: Int, items: List<PlaylistItem>, shuffle: Boolean) {
        items.size
        // El servicio toma la lista pendiente de aquí al recibir la acción
        LazyValueHolder.playlist = items
        val intent = Intent(context, MusicPlaybackService::class.java)
        intent.action = "com.branodor.PLAY_PLAYLIST"
        intent.putExtra("extra_start_index", startIndex)
        intent.putExtra("extra_shuffle", shuffle)
        // Starting a playlist uses startForegroundService even when the service already runs. The
        // list is stored in LazyValueHolder before the Intent goes out, so it is in place when the
        // action arrives.
        context.startForegroundService(intent)
    }

    /**
     * Shuffle changes go through an Intent even when a service instance exists, so the service
     * handles the change rather than this controller.
     */
    fun setShuffle(enabled: Boolean) {
        val intent = Intent(context, MusicPlaybackService::class.java)
        intent.action = "com.branodor.SET_SHUFFLE"
        intent.putExtra("extra_shuffle", enabled)
        context.startService(intent)
    }
}
