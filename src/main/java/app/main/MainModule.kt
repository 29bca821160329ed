package app.main

import android.content.Context
import app.auth.UsuarioRemoteSource
import app.heartbeat.HeartbeatManager
import app.session.SessionPrefs
import app.ui.compat.ApkFileUtils
import app.ui.compat.UpdateManager
import app.ui.compat.UpdateUrlChecker
import app.ui2.AdminSuggestionNotifier
import com.branodor.core.network.api.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The self-update and the heartbeat, the singletons AppViewModel takes besides the session's and the
 * network's, and the admin-suggestion notifier MainActivity starts, as the app's providers build them
 * (SwitchingProvider ids 33, 36 and 23).
 */
@Module
@InstallIn(SingletonComponent::class)
object MainModule {
    @Provides
    @Singleton
    fun updateManager(@ApplicationContext context: Context, api: ApiService): UpdateManager =
        UpdateManager(context, api, UpdateUrlChecker(context), ApkFileUtils())

    @Provides
    @Singleton
    fun heartbeatManager(api: ApiService, sessionPrefs: SessionPrefs): HeartbeatManager =
        HeartbeatManager(api, sessionPrefs)

    @Provides
    @Singleton
    fun adminSuggestionNotifier(
        source: UsuarioRemoteSource,
        sessionPrefs: SessionPrefs,
        @ApplicationContext context: Context,
    ): AdminSuggestionNotifier = AdminSuggestionNotifier(source, sessionPrefs, context)
}
