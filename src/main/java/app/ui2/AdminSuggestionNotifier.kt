/*
 * Holds what AdminPollLoop reads and writes: the remote source, the session preferences, the app
 * context, a private preferences file and the notification channel id.
 */
package app.ui2

import android.content.Context
import android.content.SharedPreferences
import app.auth.UsuarioRemoteSource
import app.session.SessionPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Shared state for notifying admins about new suggestions; the polling itself
 * runs in [AdminPollLoop].
 */
class AdminSuggestionNotifier(
    val repo: UsuarioRemoteSource,
    val tokenManager: SessionPrefs,
    val appContext: Context,
) {

    @Volatile
    var started = false
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val prefs: SharedPreferences = appContext.getSharedPreferences("branodor_prefs", Context.MODE_PRIVATE)
    val channelId = "admin_sugerencias"
    /**
     * Starts at -1, so any positive count exceeds it until a poll stores a value.
     */
    var lastSeenId = -1
}
