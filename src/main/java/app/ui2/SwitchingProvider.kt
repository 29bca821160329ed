/*
 * Builds the app-wide dependencies on demand. get() switches on providerId, constructs the
 * matching object and fetches that object's own dependencies through the component's provider
 * fields. Asking for one object can therefore build a chain of others: the API service needs
 * Retrofit, Retrofit needs the HTTP client and Moshi, and the client needs SessionPrefs and its
 * interceptors. DAOs and stores are read from the AppDatabase provider rather than built here. The
 * method keeps no cache of its own, so any sharing of instances is decided by the component. An id
 * with no branch ends in an AssertionError carrying that id.
 */
package app.ui2

import androidx.room.Room
import androidx.work.WorkManager
import admin.accounts.AdminAccountRepository
import app.auth.AuthRepository
import app.auth.PerfilRemoteSource
import app.auth.UsuarioRemoteSource
import app.livetv.data.ChannelRepository
import app.channel.mapper.MusicMapper
import app.config.AppConfig
import app.config.StreamLimitEvents
import offline.download.DownloadManager
import app.downloads.DownloadsApi
import app.heartbeat.FreeConfigRepository
import app.heartbeat.HeartbeatManager
import app.home.HomeViewModelSource
import home.remote.HomeRemoteDataSource
import app.interceptor.HeaderInterceptor
import app.interceptor.RetryInterceptor
import app.interceptor.UnauthorizedInterceptor
import app.livetv.LiveTvRepository
import app.livetv.mapper.LiveTvMapper
import app.movies.browse.BrowseRepository
import app.movies.data.MovieRepository
import app.music.ui.DefaultValueProvider
import app.network.NetworkMonitor
import app.network.error.ErrorHandler
import app.diagnostics.ApiClientHolder
import app.diagnostics.DiagnosticsReporter
import app.diagnostics.MediaSourceBuilder
import app.diagnostics.PlaybackController
import app.diagnostics.PlayerFactory
import app.diagnostics.QueueSelector
import app.progress.SeriesProgressRepository
import app.progress2.LocalProgressStore
import app.progress2.ProgressRepository
import app.remote.RemoteDataSource
import app.reseller.AuthRemoteDataSource
import app.reseller.LocalRepository
import app.reseller.ResellerRepository
import app.reseller.SuggestionRepository
import app.series.remote.SeriesRepository
import app.session.SessionPrefs
import app.sync.StreamSyncManager
import app.ui.compat.ApkFileUtils
import app.ui.compat.UpdateManager
import app.ui.compat.UpdateUrlChecker
import plan.RecentlyWatchedStore
import plan.RecompensasRepository
import app.wrapper.DataSourceWrapper
import com.google.common.collect.ImmutableSet
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.branodor.app.biblioteca.BibliotecaLocalCache
import com.branodor.core.database.AppDatabase
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.cache.ClearableCache
import com.branodor.core.network.cache.OfflineCacheManager
import com.branodor.features.home.data.local.HomeLocalCache
import com.branodor.features.live_tv.data.local.ChannelsListLocalCache
import com.branodor.features.movies.data.local.MoviesListLocalCache
import com.branodor.features.music.data.local.ZennoTecLocalCache
import com.branodor.features.player.data.local.PreferenciasReproductor
import com.branodor.features.radio.data.local.RadioListLocalCache
import com.branodor.features.series.data.local.SeriesListLocalCache
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.json.MoshiConverterFactory

/**
 * Each instance is fixed to one providerId for its whole life, so this single class serves as the
 * provider for every dependency, and component supplies the context module and the providers of
 * other dependencies.
 */
class SwitchingProvider(
    private val component: ApplicationComponentImpl,
    private val providerId: Int,
) : R7.c_2<Any> {

    /**
     * Every call runs the branch again; for example, two calls with id 10 build two separate Moshi
     * objects, and two calls with id 13 build two AppConfig objects.
     */
    override fun get(): Any = when (providerId) {
        // Ids 0 and 4 both return a ProviderHolder around this same provider, told apart only by
        // the index passed, 0 or 1.
        0 -> ProviderHolder(this, 0)
        1 -> {
            val appDatabase = component.appDatabaseProvider.get()
            val moviesDao = appDatabase.moviesDao()
            // A provider must not hand out null, so a null DAO throws a NullPointerException here
            // at injection rather than later at first use; the download DAO, local store and
            // favorite store below get the same check.
            Preconditions.checkNotNullFromProvides(moviesDao)
            moviesDao
        }
        2 -> {
            // Room applies migrations one step at a time, so a version 7 file on disk runs 7_8,
            // then 8_9, then 9_10 before the database opens; if a needed upgrade step were absent
            // from this list, opening would fail, since only downgrade falls back to dropping
            // tables.
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // Migrations are required on upgrade; a downgrade drops all tables.
            Room.databaseBuilder(context, AppDatabase::class.java, "app.db")
                .addMigrations(
                    AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
                    AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7,
                    AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10,
                )
                .fallbackToDestructiveMigrationOnDowngrade(true)
                .build()
        }
        // SessionPrefs is built straight from the application context, and the HTTP client,
        // interceptors, heartbeat, downloads and player all take session state from the same
        // provider.
        3 -> SessionPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
        4 -> ProviderHolder(this, 1)
        5 -> {
            // Retrofit creates a proxy that implements ApiService, and its endpoints resolve
            // against the base URL and converter of the Retrofit instance it came from.
            val retrofit = component.retrofitProvider.get()
            retrofit.create(ApiService::class.java)
        }
        6 -> {
            val client = component.okHttpClientProvider.get()
            val moshi = component.moshiProvider.get()
            // Relative endpoint paths resolve against the base URL, which must end in a slash for
            // Retrofit to accept it, and JSON conversion uses the Moshi instance from
            // moshiProvider.
            Retrofit.Builder()
                .client(client)
                .baseUrl("https://service.example/api/")
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
        }
        7 -> {
            val sessionPrefs = component.sessionPrefsProvider.get()
            val headerInterceptor = HeaderInterceptor(sessionPrefs)
            val unauthorizedInterceptor = component.unauthorizedInterceptorProvider.get()
            val plainHeaderInterceptor = HeaderInterceptor()
            val retryInterceptor = component.retryInterceptorProvider.get()
            // Application interceptors run in the order they are added, so a request passes the
            // session-aware header interceptor, then the unauthorized handler, then retry, then
            // the argument-less HeaderInterceptor, and the response travels back in reverse.
            // Connecting may take up to 30 seconds, and each read or write may stall up to 90
            // seconds before the call fails with a timeout.
            OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(90L, TimeUnit.SECONDS)
                .writeTimeout(90L, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(unauthorizedInterceptor)
                .addInterceptor(retryInterceptor)
                .addInterceptor(plainHeaderInterceptor)
                .build()
        }
        // UnauthorizedInterceptor also reads SessionPrefs, so the client's interceptor chain
        // depends on session state both here and in the session-aware HeaderInterceptor.
        8 -> UnauthorizedInterceptor(component.sessionPrefsProvider.get())
        9 -> RetryInterceptor()
        // addLast places the reflective Kotlin adapter factory after Moshi's built-in adapters, so
        // it handles only types that no more specific adapter claims.
        10 -> Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        11 -> {
            val appDatabase = component.appDatabaseProvider.get()
            val downloadDao = appDatabase.downloadDao()
            Preconditions.checkNotNullFromProvides(downloadDao)
            downloadDao
        }
        12 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            NetworkMonitor(ctx)
        }
        13 -> AppConfig()
        14 -> FreeConfigRepository(component.apiServiceProvider.get(), component.sessionPrefsProvider.get(), component.offlineCacheManagerProvider.get())
        15 -> {
            // ImmutableSet keeps insertion order and drops an entry equal to one already present,
            // so if two providers yielded the same cache object it would be counted once;
            // OfflineCacheManager receives every local list cache through this one set.
            val caches = ImmutableSet.of<ClearableCache>(
                component.bibliotecaLocalCacheProvider.get(),
                component.channelsListLocalCacheProvider.get(),
                component.homeLocalCacheProvider.get(),
                component.moviesListLocalCacheProvider.get(),
                component.zennoTecLocalCacheProvider.get(),
                component.radioListLocalCacheProvider.get(),
                component.seriesListLocalCacheProvider.get(),
            )
            OfflineCacheManager(caches)
        }
        // The seven cache types in this and the next six branches are the same types gathered in
        // the set above, and each is built from the application context and the Moshi instance
        // from moshiProvider.
        16 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            BibliotecaLocalCache(ctx, component.moshiProvider.get())
        }
        17 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            ChannelsListLocalCache(ctx, component.moshiProvider.get())
        }
        18 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            HomeLocalCache(ctx, component.moshiProvider.get())
        }
        19 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            MoviesListLocalCache(ctx, component.moshiProvider.get())
        }
        20 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            ZennoTecLocalCache(ctx, component.moshiProvider.get())
        }
        21 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            RadioListLocalCache(ctx, component.moshiProvider.get())
        }
        22 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            SeriesListLocalCache(ctx, component.moshiProvider.get())
        }
        23 -> {
            val usuarioRemoteSource = component.usuarioRemoteSourceProvider.get()
            val sessionPrefs = component.sessionPrefsProvider.get()
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            AdminSuggestionNotifier(usuarioRemoteSource, sessionPrefs, ctx)
        }
        24 -> UsuarioRemoteSource(component.suggestionRepositoryProvider.get())
        25 -> {
            val api = component.apiServiceProvider.get()
            val errorHandler = component.errorHandlerProvider.get()
            SuggestionRepository(api, errorHandler)
        }
        26 -> ErrorHandler()
        // DataSourceWrapper only wraps a RemoteDataSource, which, like most remote classes here,
        // pairs ApiService with the ErrorHandler from errorHandlerProvider.
        27 -> DataSourceWrapper(component.remoteDataSourceProvider.get())
        28 -> RemoteDataSource(component.apiServiceProvider.get(), component.errorHandlerProvider.get())
        29 -> {
            val sessionPrefs = component.sessionPrefsProvider.get()
            val localStore = component.localStoreProvider.get()
            LocalRepository(sessionPrefs, localStore)
        }
        30 -> {
            val appDatabase = component.appDatabaseProvider.get()
            val localStore = appDatabase.localStore()
            Preconditions.checkNotNullFromProvides(localStore)
            localStore
        }
        31 -> {
            val authRemoteDataSource = component.authRemoteDataSourceProvider.get()
            val localRepository = component.localRepositoryProvider.get()
            val freeConfigRepository = component.freeConfigRepositoryProvider.get()
            // Requesting AuthRepository also pulls in the auth remote source, the local repository
            // and the free-config repository, so building it can reach well beyond the auth
            // classes.
            AuthRepository(authRemoteDataSource, localRepository, freeConfigRepository)
        }
        32 -> {
            val authApi = component.apiServiceProvider.get()
            val errorHandler = component.errorHandlerProvider.get()
            AuthRemoteDataSource(authApi, errorHandler)
        }
        33 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            val api = component.apiServiceProvider.get()
            val updateUrlChecker = component.updateUrlCheckerProvider.get()
            val apkFileUtils = component.apkFileUtilsProvider.get()
            UpdateManager(ctx, api, updateUrlChecker, apkFileUtils)
        }
        34 -> UpdateUrlChecker(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
        35 -> ApkFileUtils()
        36 -> {
            val api = component.apiServiceProvider.get()
            val sessionPrefs = component.sessionPrefsProvider.get()
            HeartbeatManager(api, sessionPrefs)
        }
        37 -> DownloadManager(
            ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
            component.moviesDaoProvider.get(),
            component.workManagerProvider.get(),
            component.sessionPrefsProvider.get(),
        )
        38 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // WorkManager.getInstance returns the process-wide instance, so every call of this
            // branch yields the same WorkManager even though this method keeps no cache.
            WorkManager.getInstance(ctx)
        }
        // MusicMapper wraps the channel repository, and LiveTvMapper below wraps the live TV
        // repository; both repositories are built from ApiService and ErrorHandler.
        39 -> MusicMapper(component.channelRepositoryProvider.get())
        40 -> {
            val api = component.apiServiceProvider.get()
            val errorHandler = component.errorHandlerProvider.get()
            ChannelRepository(api, errorHandler)
        }
        41 -> LiveTvMapper(component.liveTvRepositoryProvider.get())
        42 -> {
            val api = component.apiServiceProvider.get()
            val errorHandler = component.errorHandlerProvider.get()
            LiveTvRepository(api, errorHandler)
        }
        43 -> {
            // SeriesProgressRepository here and BrowseRepository below are built the same way:
            // their own remote repository, the favorite store read from the database, and session
            // prefs.
            val seriesRepo = component.seriesRepositoryProvider.get()
            val favStore = component.favoriteStoreProvider.get()
            val sessionPrefs = component.sessionPrefsProvider.get()
            SeriesProgressRepository(seriesRepo, favStore, sessionPrefs)
        }
        44 -> SeriesRepository(component.apiServiceProvider.get(), component.errorHandlerProvider.get())
        45 -> {
            val appDatabase = component.appDatabaseProvider.get()
            val favoriteStore = appDatabase.favoriteStore()
            Preconditions.checkNotNullFromProvides(favoriteStore)
            favoriteStore
        }
        46 -> {
            val movieRepo = component.movieRepositoryProvider.get()
            val favStore = component.favoriteStoreProvider.get()
            val sessionPrefs = component.sessionPrefsProvider.get()
            BrowseRepository(movieRepo, favStore, sessionPrefs)
        }
        47 -> MovieRepository(component.apiServiceProvider.get(), component.errorHandlerProvider.get())
        48 -> {
            val api = component.apiServiceProvider.get()
            val errorHandler = component.errorHandlerProvider.get()
            AdminAccountRepository(api, errorHandler)
        }
        49 -> HomeViewModelSource(component.homeRemoteDataSourceProvider.get())
        50 -> {
            val api = component.apiServiceProvider.get()
            val errorHandler = component.errorHandlerProvider.get()
            HomeRemoteDataSource(api, errorHandler)
        }
        51 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            PlaybackController(ctx)
        }
        52 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            ApiClientHolder(ctx, component.okHttpClientProvider.get())
        }
        53 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // Media loading takes its HTTP client from the same okHttpClientProvider as Retrofit,
            // together with the video cache and the diagnostics reporter.
            MediaSourceBuilder(ctx, component.okHttpClientProvider.get(), component.videoCacheProvider.get(), component.diagnosticsReporterProvider.get())
        }
        54 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // The video and audio caches are made by the same call and differ only in the name
            // string and the integer passed to DefaultValueProvider.
            androidx.leanback.transition.h_2.m(ctx, "video_cache", DefaultValueProvider(26))
        }
        55 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            DiagnosticsReporter(ctx, component.apiServiceProvider.get(), component.networkMonitorProvider.get())
        }
        56 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // PlayerFactory gets the audio cache, while the video cache goes to
            // MediaSourceBuilder.
            PlayerFactory(ctx, component.sessionPrefsProvider.get(), component.audioCacheProvider.get())
        }
        57 -> {
            val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            androidx.leanback.transition.h_2.m(ctx, "audio_cache", DefaultValueProvider(27))
        }
        58 -> QueueSelector()
        59 -> {
            val progressRepo = component.progressRepositoryProvider.get()
            val localProgressStore = component.localProgressStoreProvider.get()
            // StreamSyncManager joins the remote progress repository with the local progress store
            // and with StreamLimitEvents.
            StreamSyncManager(progressRepo, localProgressStore, component.streamLimitEventsProvider.get())
        }
        60 -> {
            val api = component.apiServiceProvider.get()
            val errorHandler = component.errorHandlerProvider.get()
            ProgressRepository(api, errorHandler)
        }
        // LocalProgressStore is built on the favorite store from the database rather than on a
        // table of its own.
        61 -> LocalProgressStore(component.favoriteStoreProvider.get())
        62 -> StreamLimitEvents()
        63 -> {
            val settingsStore = component.settingsStoreProvider.get()
            DownloadsApi(settingsStore)
        }
        64 -> PreferenciasReproductor(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
        65 -> RecompensasRepository(component.apiServiceProvider.get(), component.errorHandlerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
        66 -> RecentlyWatchedStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
        67 -> PerfilRemoteSource(component.resellerRepositoryProvider.get())
        // ResellerRepository, which backs PerfilRemoteSource above, pairs ApiService with
        // ErrorHandler like the other remote repositories.
        68 -> ResellerRepository(component.apiServiceProvider.get(), component.errorHandlerProvider.get())
        else -> throw AssertionError(providerId)
    }
}
