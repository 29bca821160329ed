package app.main

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import app.auth.UsuarioRemoteSource
import app.diagnostics.PlaybackController
import app.diagnostics.PlayerFactory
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
import java.io.File
import javax.inject.Named
import javax.inject.Singleton

/**
 * The self-update and the heartbeat, the singletons AppViewModel takes besides the session's and the
 * network's, the admin-suggestion notifier MainActivity starts, and the music service's player factory
 * (over the audio cache) and playback controller, as the app's providers build them (SwitchingProvider
 * ids 33, 36, 23, 56, 57 and 51).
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

    @Provides
    @Singleton
    @Named("audio_cache")
    fun audioCache(@ApplicationContext context: Context): SimpleCache =
        SimpleCache(File(context.cacheDir, "audio_cache"), NoOpCacheEvictor(), StandaloneDatabaseProvider(context))

    @Provides
    @Singleton
    fun playerFactory(
        @ApplicationContext context: Context,
        sessionPrefs: SessionPrefs,
        @Named("audio_cache") audioCache: SimpleCache,
    ): PlayerFactory = PlayerFactory(context, sessionPrefs, audioCache)

    @Provides
    @Singleton
    fun playbackController(@ApplicationContext context: Context): PlaybackController = PlaybackController(context)
}
