package app.main

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.SimpleCache
import app.auth.UsuarioRemoteSource
import app.diagnostics.ApiClientHolder
import app.diagnostics.DiagnosticsReporter
import app.diagnostics.LruCacheEvictor
import app.diagnostics.MediaSourceBuilder
import app.diagnostics.PlaybackController
import app.diagnostics.PlayerFactory
import app.diagnostics.QueueSelector
import app.events.StreamLimitEvents
import app.network.NetworkMonitor
import app.progress2.LocalProgressStore
import app.progress2.ProgressRepository
import app.sync.StreamSyncManager
import com.branodor.features.player.data.local.PreferenciasReproductor
import downloads.DownloadsApi
import downloads.SettingsStore
import okhttp3.OkHttpClient
import playback.PlayerHolder
import progress.PlaybackRepository
import app.heartbeat.HeartbeatManager
import app.home.HomeViewModelSource
import app.home.source.HomeSource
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
 * ids 33, 36, 23, 56, 57 and 51). The video player's pieces: the network monitor, the diagnostics
 * reporter, the video cache and the media source builder over the app's client, the progress sync,
 * the player preferences (singletons), and what SwitchingProvider2 case 20 builds anew for each
 * PlayerViewModel: its PlayerHolder, the PlaybackRepository slots over the sync, the DownloadsApi
 * over the SettingsStore and the QueueSelector; the home repository handle HomeViewModel takes.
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
        SimpleCache(File(context.cacheDir, "audio_cache"), LruCacheEvictor(), StandaloneDatabaseProvider(context))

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

    @Provides
    @Singleton
    fun networkMonitor(@ApplicationContext context: Context): NetworkMonitor = NetworkMonitor(context)

    @Provides
    @Singleton
    fun diagnosticsReporter(
        @ApplicationContext context: Context,
        api: ApiService,
        networkMonitor: NetworkMonitor,
    ): DiagnosticsReporter = DiagnosticsReporter(context, api, networkMonitor)

    @Provides
    @Singleton
    @Named("video_cache")
    fun videoCache(@ApplicationContext context: Context): SimpleCache =
        SimpleCache(File(context.cacheDir, "video_cache"), LruCacheEvictor(), StandaloneDatabaseProvider(context))

    @Provides
    @Singleton
    fun mediaSourceBuilder(
        @ApplicationContext context: Context,
        client: OkHttpClient,
        @Named("video_cache") videoCache: SimpleCache,
        diagnosticsReporter: DiagnosticsReporter,
    ): MediaSourceBuilder = MediaSourceBuilder(context, G9.x_2(client), videoCache, diagnosticsReporter)

    @Provides
    @Singleton
    fun streamSyncManager(
        remote: ProgressRepository,
        local: LocalProgressStore,
        streamLimitEvents: StreamLimitEvents,
    ): StreamSyncManager = StreamSyncManager(remote, local, streamLimitEvents)

    @Provides
    @Singleton
    fun preferenciasReproductor(@ApplicationContext context: Context): PreferenciasReproductor =
        PreferenciasReproductor(context)

    @Provides
    fun playerHolder(
        @ApplicationContext context: Context,
        client: OkHttpClient,
        mediaSourceBuilder: MediaSourceBuilder,
        playerFactory: PlayerFactory,
        diagnosticsReporter: DiagnosticsReporter,
    ): PlayerHolder =
        PlayerHolder(context, ApiClientHolder(context, client), mediaSourceBuilder, playerFactory, diagnosticsReporter)

    @Provides
    fun playbackRepository(streamSyncManager: StreamSyncManager): PlaybackRepository =
        PlaybackRepository(streamSyncManager)

    @Provides
    fun downloadsApi(manager: SettingsStore): DownloadsApi = DownloadsApi(manager)

    @Provides
    fun queueSelector(): QueueSelector = QueueSelector

    /** HomeViewModel's handles on the home repository (SwitchingProvider2 case 10 wraps it three times). */
    @Provides
    fun homeSource(repo: HomeViewModelSource): HomeSource = HomeSource(repo, 0)
}
