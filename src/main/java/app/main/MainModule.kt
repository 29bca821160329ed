package app.main

import android.content.Context
import app.heartbeat.HeartbeatManager
import app.session.SessionPrefs
import app.ui.compat.ApkFileUtils
import app.ui.compat.UpdateManager
import app.ui.compat.UpdateUrlChecker
import com.branodor.core.network.api.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The self-update and the heartbeat, the singletons AppViewModel takes besides the session's and the
 * network's, as the app's providers build them (SwitchingProvider ids 33 and 36).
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
}
