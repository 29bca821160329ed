package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.diagnostics.PlaybackController
import com.branodor.features.player.service.MusicPlaybackService

/**
 * The music service's stop receiver (kind 5, the one the service builds): a broadcast stops
 * playback as the app's own stop does.
 */
class LaunchRefreshJob(private val kind: Int, private val service: MusicPlaybackService) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PlaybackController(service).stop()
    }
}
