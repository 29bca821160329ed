// Stands for androidx.media3.session.MediaSession, whose constructor is not public: p0_2(context, id, player,
// customLayout, mediaButtonPreferences, commandButtonsForMediaItems, callback, tokenExtras, sessionExtras,
// bitmapLoader, showPlayButtonIfSuppressed, periodicPositionUpdates) builds it through MediaSession.Builder.
// a = its impl as the inlined release() reaches it (i = id, t() = release); c and d = the lock and the id map of
// live sessions that release() takes the session out of.
package G3

import android.content.Context
import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.common.util.BitmapLoader
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession

class p0_2(
    context: Context,
    id: String,
    player: Player,
    customLayout: List<CommandButton>,
    mediaButtonPreferences: List<CommandButton>,
    commandButtonsForMediaItems: List<CommandButton>,
    callback: MediaSession.Callback,
    tokenExtras: Bundle,
    sessionExtras: Bundle,
    bitmapLoader: BitmapLoader?,
    showPlayButtonIfSuppressed: Boolean,
    periodicPositionUpdates: Boolean
) {
    @JvmField val session: MediaSession = MediaSession.Builder(context, player).apply {
        setId(id)
        setCallback(callback)
        if (customLayout.isNotEmpty()) setCustomLayout(customLayout)
        if (mediaButtonPreferences.isNotEmpty()) setMediaButtonPreferences(mediaButtonPreferences)
        if (commandButtonsForMediaItems.isNotEmpty()) setCommandButtonsForMediaItems(commandButtonsForMediaItems)
        setExtras(tokenExtras)
        setSessionExtras(sessionExtras)
        bitmapLoader?.let { setBitmapLoader(it) }
        setShowPlayButtonIfPlaybackIsSuppressed(showPlayButtonIfSuppressed)
        setPeriodicPositionUpdateEnabled(periodicPositionUpdates)
    }.build()

    @JvmField val a: Impl = Impl(session)

    init {
        synchronized(c) { d[session.id] = this }
    }

    class Impl(private val session: MediaSession) {
        @JvmField val i: String = session.id
        fun t() = session.release()
    }

    companion object {
        @JvmField val c = Any()
        @JvmField val d: MutableMap<String, p0_2> = HashMap()
    }
}
