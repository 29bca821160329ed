package app.music.ui

import android.os.SystemClock

/**
 * Written from its caller (ArtistFragment's song click): runs a click's action unless another
 * guarded click ran within the last half second, so a double press on the remote starts a song
 * once.
 */
object UiClickGuard {
    private const val WINDOW_MS = 500L
    private var lastClickAt = 0L

    fun guard(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < WINDOW_MS) return
        lastClickAt = now
        action()
    }
}
