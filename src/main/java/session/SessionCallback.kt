/*
 * Media3 session callback. onConnect accepts every controller and grants it the default session
 * commands plus stopCommand. onCustomCommand then stops playback through PlaybackController on
 * stopCommand and hands any other custom command to the default handling.
 */
package session

import android.os.Bundle
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import app.diagnostics.PlaybackController
import com.branodor.features.player.service.MusicPlaybackService
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The music session's callback: controllers may send [stopCommand] (the notification's Stop
 * button), which stops playback as the app's own stop does.
 */
class SessionCallback(
    private val stopCommand: SessionCommand,
    private val service: MusicPlaybackService,
) : MediaSession.Callback {

    /**
     * Without stopCommand in this set, controllers would not be allowed to send it.
     */
    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult =
        MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(
                MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon().add(stopCommand).build()
            )
            .build()

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        // Commands are matched by their customAction string alone; args are ignored.
        if (customCommand.customAction != stopCommand.customAction) {
            return super.onCustomCommand(session, controller, customCommand, args)
        }
        PlaybackController(service).stop()
        // stop() has already run, so the future is returned already complete.
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }
}
