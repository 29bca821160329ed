/*
 * Loops on the calling coroutine. On each pass where the session preferences flag the user as
 * admin, it fetches the unread-suggestion count, posts a high-priority notification on the
 * notifier's channel if the count rose, and then stores the count in the notifier and in its
 * preferences file. All state except firstPass lives in the AdminSuggestionNotifier passed in, so
 * lastSeenId carries over between runs that share that notifier.
 */
package app.ui2

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.player.state.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls the suggestion count every 30 s while the user is an admin and shows a
 * notification when it grows. The first successful poll only records the count.
 */
class AdminPollLoop(private val notifier: AdminSuggestionNotifier) {
    /**
     * Failed polls and passes where the user is not an admin leave it at 1; only a successful poll
     * sets it to 0.
     */
    var firstPass = 1

    suspend fun run(collector: CoroutineScope) {
        while (true) {
            if (!collector.isActive) return
            if (notifier.tokenManager.getPreferences().getBoolean("es_admin", false)) {
                val result = notifier.repo.remote.getAdminSugerenciasNoLeidos()
                if (result is Success) {
                    val n = (result.data as Number).toInt()
                    // Example after the first pass: with lastSeenId 3, an n of 5 posts a
                    // notification, while an n of 3, 2 or 0 posts nothing.
                    if (firstPass == 0 && n > notifier.lastSeenId && n > 0) {
                        val ctx = notifier.appContext
                        // Below Android 13 no runtime permission applies; from 13 on, the
                        // notification is skipped without error when POST_NOTIFICATIONS is not
                        // granted.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                            || ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS)
                            == PackageManager.PERMISSION_GRANTED) {
                            val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            val notification = NotificationCompat.Builder(ctx, notifier.channelId)
                                .setSmallIcon(android.R.drawable.ic_dialog_email)
                                .setContentTitle("Nueva sugerencia")
                                .setContentText("Un cliente te escribió una sugerencia en el panel admin.")
                                .setAutoCancel(true)
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .build()
                            nm.notify(System.currentTimeMillis().toInt(), notification)
                        }
                    }
                    // Written even when nothing was posted, so a rise seen while permission was
                    // missing is not announced on a later pass.
                    notifier.lastSeenId = n
                    notifier.prefs.edit().putInt(PREF_ULTIMO_SUG, n).apply()
                    firstPass = 0
                }
            }
            delay(POLL_INTERVAL_MS)
        }
    }

    companion object {
        private const val PREF_ULTIMO_SUG = "sm_admin_sug_ultimo"

        private const val POLL_INTERVAL_MS = 30000L
    }
}
