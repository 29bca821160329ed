/*
 * Entry activity that first starts the admin-suggestion notifier once, then routes the launch. On
 * devices reporting leanback it opens TvActivity and finishes itself; otherwise it shows the
 * Compose navigation bound to AppViewModel. On every resume it launches state and config reloads
 * in the view model's scope. It also triggers a premium cache refresh when the last fetch is at
 * least a minute old. Hilt injects the fields during super.onCreate, so they are usable from that
 * point on.
 */
package com.branodor.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.main.AppNavigation
import app.main.AppViewModel
import app.heartbeat.FreeConfigRepository
import app.session.SessionPrefs
import downloads.SettingsStore
import app.ui2.AdminPollLoop
import app.ui2.AdminSuggestionNotifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    companion object {
        private const val HEARTBEAT_MIN_MS = 60_000L
    }

    private val viewModel: AppViewModel by viewModels()
    @Inject lateinit var sessionStore: SessionPrefs
    @Inject lateinit var settingsStore: SettingsStore
    @Inject lateinit var premiumGate: FreeConfigRepository
    @Inject lateinit var adminSugerenciasNotifier: AdminSuggestionNotifier

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Start the admin-suggestions notifier once: create its notification channel and launch it.
        val notifier = adminSugerenciasNotifier
        // The lock and the started flag mean that one notifier instance creates the channel and
        // launches polling only once. This holds even across activity recreations that receive the
        // same instance.
        synchronized(notifier) {
            if (!notifier.started) {
                notifier.started = true
                val manager = notifier.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(
                    NotificationChannel(notifier.channelId, "Sugerencias del admin", NotificationManager.IMPORTANCE_HIGH)
                )
                // Polling is launched in notifier.scope rather than in a lifecycle scope of this
                // activity.
                notifier.scope.launch { AdminPollLoop(notifier).run(this) }
            }
        }

        // ★ RUTEO POR HARDWARE — leanback → TV, resto → MOBILE ★
        //
        // Una sola APK sirve a Android Mobile y Android TV. En TV el sistema
        // reporta FEATURE_LEANBACK; en mobile no.
        val isTV = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        if (isTV) {
            startActivity(Intent(this, TvActivity::class.java))
            // finish() plus return keeps the TV path from reaching setContent. The notifier has
            // already been started above on both paths.
            finish()
            return
        }
        // ── MOBILE/TABLET PATH ──

        setContent {
            AppNavigation(viewModel = viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both launches run concurrently in viewModelScope, so they survive configuration changes
        // and neither waits for the other.
        viewModel.viewModelScope.launch { viewModel.loadState(this@MainActivity) }
        viewModel.viewModelScope.launch { viewModel.refreshConfig() }

        // Refresh the premium cache when the user returns to the app, at most once a minute.
        val age = System.currentTimeMillis() - premiumGate.lastFetchMillis
        // A fetch 45,000 ms ago returns early, while one 60,000 ms or more ago triggers a refresh.
        // A lastFetchMillis of 0 gives a huge age and always refreshes.
        if (age < HEARTBEAT_MIN_MS) return
        premiumGate.refreshInBackground()
    }
}
