// Stands for androidx.media3.session.MediaSessionService as the minified service extends it: r_2 = its main
// handler, b(session) = addSession, j(session) = removeSession; setNotificationProvider hands on to the
// protected setMediaNotificationProvider (for D2.y_2, the runnable the inlined setter posts). onGetSession
// answers every controller with the session added here.
package mediaservice

import android.os.Handler
import android.os.Looper
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import G3.p0_2

abstract class TrackHolder : MediaSessionService() {
    @JvmField val r_2: Handler = Handler(Looper.getMainLooper())

    fun b(session: p0_2) = addSession(session.session)

    fun j(session: p0_2) = removeSession(session.session)

    fun setNotificationProvider(provider: MediaNotification.Provider) = setMediaNotificationProvider(provider)

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = sessions.firstOrNull()
}
