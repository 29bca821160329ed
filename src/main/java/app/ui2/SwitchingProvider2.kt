/*
 * Builds one object per call to get(), choosing which by the switchId fixed at construction, from
 * 0 through 37. Dependencies come from two graphs: the component passed in and scope.appComponent.
 * Each exposes holders whose get() result is cast to the type the branch expects. A few inputs
 * come from scope itself: owner and its create factory methods. Many screens receive several
 * wrappers over the same dependency, each built with a different integer, and take them
 * positionally, so argument order carries meaning; an id outside the range throws AssertionError
 * carrying that id.
 */
package app.ui2

import R7.c_2
import app.auth.AuthRepository
import app.auth.PerfilRemoteSource
import app.auth.UsuarioRemoteSource
import accountusecases.RepositoryHolder
import app.accounts.AccountsViewModel
import admin.AdminAccountsViewModel
import admin.accounts.AdminAccountRepository
import adminusecases.AccountRepository
import appconfig.AppConfig
import appconfig.StreamLimitEvents
import app.artist.ArtistViewModel
import app.util.CallHolder
import app.util.CoroutineRunner
import com.branodor.app.biblioteca.BibliotecaLocalCache
import com.branodor.app.biblioteca.BibliotecaViewModel
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.cache.OfflineCacheManager
import com.branodor.features.home.data.local.HomeLocalCache
import com.branodor.features.live_tv.data.local.ChannelsListLocalCache
import com.branodor.features.movies.data.local.MoviesListLocalCache
import com.branodor.features.music.data.local.ZennoTecLocalCache
import com.branodor.features.player.data.local.PreferenciasReproductor
import com.branodor.features.radio.data.local.RadioListLocalCache
import com.branodor.features.series.data.local.SeriesListLocalCache
import coroutines.CoroutineScopeHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import downloadsapi.DownloadsApi
import app.feedback.FeedViewModel
import app.feedback.SuggestionsViewModel
import app.feedback.UnreadCountViewModel
import feedback.UserCenterViewModel
import app.heartbeat.FreeConfigRepository
import app.heartbeat.HeartbeatManager
import app.home.ui2.HomeViewModel
import homedata.HomeViewModelSource
import app.repo.RepoHolder
import interceptors.UnauthorizedInterceptor
import app.livetv.ChannelsViewModel
import livetvdata.MusicMapper
import radio.usecase.FetchEpisodesUseCase
import radio.usecase.FetchSeriesUseCase
import livetvusecases.LiveTvQueryUseCase
import app.account.LoginViewModel
import app.main.AppViewModel
import app.movies.detail.MovieDetailViewModel
import app.movies.state.MoviesViewModel
import moviesdata.BrowseRepository
import moviesusecases.MoviesUseCase
import app.feature.repository.RepositoryLoader
import app.feature.repository.RepositoryWrapper
import app.library.MusicViewModel
import zennotec.ZennoTecViewModel
import musicdata.DataSourceWrapper
import musicusecases.SongDataSource
import musicusecases.SongListSource
import musicusecases.SongRepository
import app.network.NetworkMonitor
import offline.downloads.OfflineViewModel
import app.password.PasswordViewModel
import pin.PinViewModel
import app.diagnostics.ApiClientHolder
import app.diagnostics.DiagnosticsReporter
import app.diagnostics.MediaSourceBuilder
import app.diagnostics.PlaybackController
import app.diagnostics.PlayerFactory
import app.diagnostics.QueueSelector
import playbackusecases.PlaybackRepository
import player.PlayerViewModel
import playercontrols.PlayerControlsViewModel
import playercore.PlayerHolder
import app.playlist.addto.PlaylistDetailViewModel
import app.playlist.addto.PlaylistDetailViewModel2
import app.profile.ProfileViewModel
import app.profile.edit.ProfileEditViewModel
import profiles.ProfilesManageViewModel
import radio.viewmodel.RadioViewModel
import radiodata.LiveTvMapper
import radiolist.RadioListViewModel
import app.radio.domain.RadioFilterUseCase
import radiousecases.RadioLoadUseCase
import app.radio.domain.RepositoryHolderC
import app.recovery.RecoveryViewModel
import register.RegisterViewModel
import plan.PlanViewModel
import plan.RecentlyWatchedStore
import plan.RecompensasRepository
import search.SearchViewModel
import app.progress.SeriesProgressRepository
import app.series.detail.SeriesDetailViewModel
import offline.series.SeriesDownloadsViewModel
import app.series.download.SeriesListViewModel
import seriesusecases.SeriesProgressHolder
import seriesusecases.SeriesProgressUseCase
import seriesusecases.SeriesRepository
import app.session.SessionPrefs
import app.reseller.SessionManager
import sessionui.SessionViewModel
import downloads.SettingsStore
import settingsusecases.RepositoryModule
import app.sync.StreamSyncManager
import app.auth.tv.TvAuthViewModel
import app.ui.compat.UpdateManager

/**
 * Provider del componente de ViewModels: según [switchId] construye la
 * instancia correspondiente con sus dependencias.
 */
class SwitchingProvider2(
    private val component: ApplicationComponentImpl,
    private val scope: HiltComponentProvider,
    private val switchId: Int
) : c_2<Any?> {

    /**
     * Each call runs the selected branch from the start, so every call returns a newly constructed
     * object; whether its dependencies are shared instances depends on what each holder's get()
     * returns. Example: a provider made with switchId 15 fetches PlaybackController from component
     * and returns a fresh PlayerControlsViewModel every time get() is invoked.
     */
    override fun get(): Any? {
        // Read once up front and used by most branches, while others read from component; a
        // binding taken from one graph is not interchangeable with the other, so keep the source
        // when moving lines between branches.
        val appComponent = scope.appComponent
        // The result is typed Any?, so callers must cast it to the class built for their id.
        // Example: switchId 6 returns AccountsViewModel; switchId 38 reaches the else branch and
        // throws AssertionError(38).
        return when (switchId) {

            // ══════ CASE 0: PlaylistDetailViewModel2 ══════
            0 -> {
                // The as cast fails at runtime with an exception if the holder yields another type
                // or null. Each SongListSource gets its own wrapper fetch, and only the integer
                // second argument tells the three sources apart.
                val songDataSource = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource9 = SongListSource(songDataSource, 9)
                
                val songDataSource2 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource0 = SongListSource(songDataSource2, 0)
                
                val songDataSource3 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource1 = SongListSource(songDataSource3, 1)
                
                // All three arguments share the SongListSource type, so swapping them still
                // compiles but puts a differently tagged source in each slot; the order passed is
                // 9, 0, 1.
                PlaylistDetailViewModel2(songListSource9, songListSource0, songListSource1)
            }

            // ══════ CASE 1: AppViewModel ══════
            1 -> {
                // AppViewModel mixes both graphs: session prefs, session manager, interceptor,
                // offline cache, update, heartbeat, free-config and config holders come from
                // component, and only the auth repository comes from appComponent.
                val sessionStore = component.sessionPrefs.get() as SessionPrefs
                val authLocalDataSource = component.sessionManager.get() as SessionManager
                val authRepository = appComponent.authRepository.get() as AuthRepository
                // Wraps the auth repository with integer 7; TvAuthViewModel (id 37) builds a
                // RepositoryHolder with the same integer, while other screens use different
                // values.
                val repositoryHolder = RepositoryHolder(authRepository, 7)
                val unauthorizedInterceptor = component.unauthorizedInterceptor.get() as UnauthorizedInterceptor
                val offlineCacheManager = component.offlineCacheManager.get() as OfflineCacheManager
                val updateManager = component.updateManager.get() as UpdateManager
                // HeartbeatManager and FreeConfigRepository are also fetched from component by
                // PlayerViewModel (id 20), and AppConfig by RadioViewModel (id 24), so these
                // screens read the same holders.
                val heartbeatManager = component.heartbeatManager.get() as HeartbeatManager
                val freeConfigRepository = component.freeConfigRepository.get() as FreeConfigRepository
                val appConfig = component.appConfig.get() as AppConfig
                
                AppViewModel(
                    sessionStore,
                    authLocalDataSource,
                    repositoryHolder,
                    unauthorizedInterceptor,
                    offlineCacheManager,
                    updateManager,
                    heartbeatManager,
                    freeConfigRepository,
                    appConfig
                )
            }

            // ══════ CASE 2: ArtistViewModel ══════
            2 -> {
                // Taken from scope rather than either dependency graph and passed as the first
                // argument. The ids that read scope.owner are 2, 7, 13, 20, 21 and 32.
                val savedStateHandle = scope.owner
                
                // Three separate wrapper fetches feed two SongListSource variants, tagged 4 and 3,
                // and one SongRepository. Each wrapper is requested again rather than reusing one
                // local.
                val songDataSource = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource4 = SongListSource(songDataSource, 4)
                
                val songDataSource2 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource3 = SongListSource(songDataSource2, 3)
                
                // This factory and the module below come from scope's own methods rather than a
                // holder get(). No cast is applied, so their types are whatever those methods
                // declare.
                val statsViewModelFactory = scope.createStatsViewModelFactory()
                
                val repository = scope.createRepositoryModule()
                
                val songDataSource3 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songRepository = SongRepository(songDataSource3)
                
                // songListSource4 must precede songListSource3 here, since both share a type and a
                // swap would go unnoticed by the compiler.
                ArtistViewModel(
                    savedStateHandle,
                    songListSource4,
                    songListSource3,
                    statsViewModelFactory,
                    repository,
                    songRepository
                )
            }

            // ══════ CASE 3: ZennoTecViewModel ══════
            3 -> {
                // The first wrapper is read through scope.appComponent rather than the
                // appComponent local taken at the top of get(); the remaining fetches in this
                // branch use the local.
                val songDataSource5 = scope.appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource5 = SongListSource(songDataSource5, 5)
                
                // Six SongListSource instances are built, tagged 5, 6, 7, 9, 3 and 1. The stats
                // factory is created between the fifth and sixth to mirror ZennoTecViewModel's
                // argument list, where it sits in the sixth slot.
                val songDataSource6 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource6 = SongListSource(songDataSource6, 6)
                
                val songDataSource7 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource7 = SongListSource(songDataSource7, 7)
                
                val songDataSource9 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource9 = SongListSource(songDataSource9, 9)
                
                val songDataSource3 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource3 = SongListSource(songDataSource3, 3)
                
                val statsViewModelFactory = scope.createStatsViewModelFactory()
                
                val songDataSource1 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource1 = SongListSource(songDataSource1, 1)
                
                // Session prefs and the ZennoTec cache come from component. The same pairing of
                // sessionPrefs with a screen-specific local cache recurs in ids 4, 5, 10, 14, 23
                // and 33.
                val sessionStore = component.sessionPrefs.get() as SessionPrefs
                val localCache = component.zennoTecLocalCache.get() as ZennoTecLocalCache
                
                ZennoTecViewModel(
                    songListSource5,
                    songListSource6,
                    songListSource7,
                    songListSource9,
                    songListSource3,
                    statsViewModelFactory,
                    songListSource1,
                    sessionStore,
                    localCache
                )
            }

            // ══════ CASE 4: BibliotecaViewModel ══════
            4 -> {
                // BibliotecaViewModel draws on five appComponent holders: musicMapper,
                // liveTvMapper, seriesProgressRepository, browseRepository and dataSourceWrapper.
                // Each is fetched twice to build a pair of different wrappers.
                val musicMapper = appComponent.musicMapper.get() as MusicMapper
                val fetchSeriesUseCase = FetchSeriesUseCase(musicMapper)
                
                val liveTvMapper = appComponent.liveTvMapper.get() as LiveTvMapper
                val radioLoadUseCase = RadioLoadUseCase(liveTvMapper)
                
                val seriesProgressRepository = appComponent.seriesProgressRepository.get() as SeriesProgressRepository
                val seriesProgressUseCase = SeriesProgressUseCase(seriesProgressRepository)
                
                val browseRepository = appComponent.browseRepository.get() as BrowseRepository
                val repositoryLoader = RepositoryLoader(browseRepository)
                
                val songDataSource = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                // Here songDataSource holds the DataSourceWrapper and songDataSource2 the
                // SongDataSource built over it.
                val songDataSource2 = SongDataSource(songDataSource)
                
                val musicMapper2 = appComponent.musicMapper.get() as MusicMapper
                val fetchEpisodesUseCase = FetchEpisodesUseCase(musicMapper2)
                
                val liveTvMapper2 = appComponent.liveTvMapper.get() as LiveTvMapper
                val repositoryHolderC = RepositoryHolderC(liveTvMapper2)
                
                val seriesProgressRepository2 = appComponent.seriesProgressRepository.get() as SeriesProgressRepository
                val seriesProgressHolder = SeriesProgressHolder(seriesProgressRepository2)
                
                val browseRepository2 = appComponent.browseRepository.get() as BrowseRepository
                val repositoryWrapper = RepositoryWrapper(browseRepository2)
                
                val songDataSource3 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songRepository = SongRepository(songDataSource3)
                
                val sessionStore = component.sessionPrefs.get() as SessionPrefs
                val localCache = component.biblotecaLocalCache.get() as BibliotecaLocalCache
                
                // Twelve arguments: first the first member of each of the five pairs built above,
                // then the second member of each, then session prefs and the local cache. This
                // matches the construction order.
                BibliotecaViewModel(
                    fetchSeriesUseCase,
                    radioLoadUseCase,
                    seriesProgressUseCase,
                    repositoryLoader,
                    songDataSource2,
                    fetchEpisodesUseCase,
                    repositoryHolderC,
                    seriesProgressHolder,
                    repositoryWrapper,
                    songRepository,
                    sessionStore,
                    localCache
                )
            }

            // ══════ CASE 5: ChannelsViewModel ══════
            5 -> {
                // All four inputs wrap musicMapper: two LiveTvQueryUseCase instances with 0 and 1,
                // plus FetchSeriesUseCase and FetchEpisodesUseCase, which BibliotecaViewModel also
                // builds from the same holder.
                val musicMapper = appComponent.musicMapper.get() as MusicMapper
                val liveTvQueryUseCase0 = LiveTvQueryUseCase(musicMapper, 0)
                
                val musicMapper2 = appComponent.musicMapper.get() as MusicMapper
                val fetchSeriesUseCase = FetchSeriesUseCase(musicMapper2)
                
                val musicMapper3 = appComponent.musicMapper.get() as MusicMapper
                val liveTvQueryUseCase1 = LiveTvQueryUseCase(musicMapper3, 1)
                
                val musicMapper4 = appComponent.musicMapper.get() as MusicMapper
                val fetchEpisodesUseCase = FetchEpisodesUseCase(musicMapper4)
                
                val sessionStore = component.sessionPrefs.get() as SessionPrefs
                val localCache = component.channelsListLocalCache.get() as ChannelsListLocalCache
                
                // The two LiveTvQueryUseCase arguments occupy the first and third slots, with tag
                // 0 before tag 1.
                ChannelsViewModel(
                    liveTvQueryUseCase0,
                    fetchSeriesUseCase,
                    liveTvQueryUseCase1,
                    fetchEpisodesUseCase,
                    sessionStore,
                    localCache
                )
            }

            // ══════ CASE 6: AccountsViewModel ══════
            6 -> {
                // The admin account holder is wrapped in AccountRepository with 0.
                // AdminAccountsViewModel (id 8) wraps the same holder with 1 and 2, so the three
                // wrappers differ only by that integer. Example: switchId 6 yields
                // AccountsViewModel(AccountRepository(repository, 0)).
                val suggestionsRepository = appComponent.adminAccountRepository.get() as AdminAccountRepository
                val repositoryHolder = AccountRepository(suggestionsRepository, 0)
                AccountsViewModel(repositoryHolder)
            }

            // ══════ CASE 7: ProfileEditViewModel ══════
            7 -> {
                // ProfileEditViewModel takes five RepositoryHolder instances over authRepository,
                // tagged 1, 9, 5, 3 and 0 in argument order. All share one type, so any reordering
                // compiles silently.
                val savedStateHandle = scope.owner
                
                val authRepository0 = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder1 = RepositoryHolder(authRepository0, 1)
                
                val authRepository1 = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder9 = RepositoryHolder(authRepository1, 9)
                
                val authRepository2 = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder5 = RepositoryHolder(authRepository2, 5)
                
                val authRepository3 = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder3 = RepositoryHolder(authRepository3, 3)
                
                val authRepository4 = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder0 = RepositoryHolder(authRepository4, 0)
                
                ProfileEditViewModel(
                    savedStateHandle,
                    repositoryHolder1,
                    repositoryHolder9,
                    repositoryHolder5,
                    repositoryHolder3,
                    repositoryHolder0
                )
            }

            // ══════ CASE 8: AdminAccountsViewModel ══════
            8 -> {
                // Two AccountRepository instances, tagged 1 then 2, are passed in that order.
                val adminAccountRepository = appComponent.adminAccountRepository.get() as AdminAccountRepository
                val accountRepository1 = AccountRepository(adminAccountRepository, 1)
                
                val adminAccountRepository2 = appComponent.adminAccountRepository.get() as AdminAccountRepository
                val accountRepository2 = AccountRepository(adminAccountRepository2, 2)
                
                AdminAccountsViewModel(accountRepository1, accountRepository2)
            }

            // ══════ CASE 9: CoroutineScopeHolder ══════
            9 -> {
                // Fuerza la inicialización de la clase antes de construirla
                val companion = CoroutineScopeHolder.Companion
                
                // CoroutineScopeHolder's only constructor input is this scope module; no holder
                // from either component is read in this branch.
                val repository = scope.createRepositoryModule()
                
                CoroutineScopeHolder(repository)
            }

            // ══════ CASE 10: HomeViewModel ══════
            10 -> {
                // Three RepoHolder instances over homeViewModelSource are built with 1, 2 and 0
                // and passed in that same order, so the first constructor slot receives tag 1, not
                // 0.
                val homeViewModelSource = appComponent.homeViewModelSource.get() as HomeViewModelSource
                val repoHolder = RepoHolder(homeViewModelSource, 1)
                
                val homeViewModelSource2 = appComponent.homeViewModelSource.get() as HomeViewModelSource
                val repoHolder2 = RepoHolder(homeViewModelSource2, 2)
                
                val homeViewModelSource3 = appComponent.homeViewModelSource.get() as HomeViewModelSource
                val repoHolder0 = RepoHolder(homeViewModelSource3, 0)
                
                val sessionStore = component.sessionPrefs.get() as SessionPrefs
                val localCache = component.homeLocalCache.get() as HomeLocalCache
                
                HomeViewModel(
                    repoHolder,
                    repoHolder2,
                    repoHolder0,
                    sessionStore,
                    localCache
                )
            }

            // ══════ CASE 11: LoginViewModel ══════
            11 -> {
                // The RepositoryHolder with tag 6 wraps appComponent.authRepository, but the bare
                // AuthRepository passed second is read from component.authRepository, so the two
                // arguments may come from different graphs.
                val authRepository = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder = RepositoryHolder(authRepository, 6)
                
                val authRepository2 = component.authRepository.get() as AuthRepository
                
                // @ApplicationContext Context
                val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                
                // The context comes from Hilt's ApplicationContextModule on component; ids 16, 27
                // and 37 make the same call, and id 20 makes it on both graphs.
                LoginViewModel(
                    repositoryHolder,
                    authRepository2,
                    appContext
                )
            }

            // ══════ CASE 12: ProfilesManageViewModel ══════
            12 -> {
                // Tags 4 then 2 distinguish the two auth wrappers, and the argument order follows
                // the construction order.
                val authRepository = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder = RepositoryHolder(authRepository, 4)
                
                val authRepository2 = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder2 = RepositoryHolder(authRepository2, 2)
                
                ProfilesManageViewModel(
                    repositoryHolder,
                    repositoryHolder2
                )
            }

            // ══════ CASE 13: MovieDetailViewModel ══════
            13 -> {
                // MovieDetailViewModel gets five helpers over browseRepository: MoviesUseCase with
                // 1, 2 and 3, plus RepositoryWrapper and RepositoryLoader. It also gets a
                // SeriesRepository tagged 4.
                val savedStateHandle = scope.owner
                
                val browseRepository = appComponent.browseRepository.get() as BrowseRepository
                val moviesUseCase1 = MoviesUseCase(browseRepository, 1)
                
                val browseRepository2 = appComponent.browseRepository.get() as BrowseRepository
                val moviesUseCase2 = MoviesUseCase(browseRepository2, 2)
                
                val browseRepository3 = appComponent.browseRepository.get() as BrowseRepository
                val repositoryWrapper = RepositoryWrapper(browseRepository3)
                
                val browseRepository4 = appComponent.browseRepository.get() as BrowseRepository
                val repositoryLoader = RepositoryLoader(browseRepository4)
                
                val browseRepository5 = appComponent.browseRepository.get() as BrowseRepository
                val moviesUseCase3 = MoviesUseCase(browseRepository5, 3)
                
                // This SeriesRepository wraps seriesProgressRepository rather than
                // browseRepository, so the movie detail screen depends on both holders. Tag 4 is
                // also the first SeriesRepository that SeriesListViewModel receives.
                val seriesProgressRepository = appComponent.seriesProgressRepository.get() as SeriesProgressRepository
                val seriesRepository = SeriesRepository(seriesProgressRepository, 4)
                
                // Like SeriesDetailViewModel, this branch takes session prefs but no local cache.
                val sessionStore = component.sessionPrefs.get() as SessionPrefs
                
                MovieDetailViewModel(
                    savedStateHandle,
                    moviesUseCase1,
                    moviesUseCase2,
                    repositoryWrapper,
                    repositoryLoader,
                    moviesUseCase3,
                    seriesRepository,
                    sessionStore
                )
            }

            // ══════ CASE 14: MoviesViewModel ══════
            14 -> {
                // MoviesUseCase with 3 is passed before the one with 0. MovieDetailViewModel also
                // builds a tag-3 instance, so the same integer serves both screens.
                val browseRepository = appComponent.browseRepository.get() as BrowseRepository
                val moviesUseCase3 = MoviesUseCase(browseRepository, 3)
                
                val browseRepository2 = appComponent.browseRepository.get() as BrowseRepository
                val moviesUseCase0 = MoviesUseCase(browseRepository2, 0)
                
                val browseRepository3 = appComponent.browseRepository.get() as BrowseRepository
                val repositoryLoader = RepositoryLoader(browseRepository3)
                
                // The stats factory comes from scope, as in ids 2, 3, 21, 32 and 33.
                val statsViewModelFactory = scope.createStatsViewModelFactory()
                
                // This is the same scope.createRepositoryModule() call that other branches bind to
                // names such as repository, musicRepository, downloadsApi or epgPreferences. Its
                // type is whatever that method returns, regardless of the local name.
                val initialLoadCoordinator = scope.createRepositoryModule()
                
                val sessionStore = component.sessionPrefs.get() as SessionPrefs
                val localCache = component.moviesListLocalCache.get() as MoviesListLocalCache
                
                MoviesViewModel(
                    moviesUseCase3,
                    moviesUseCase0,
                    repositoryLoader,
                    statsViewModelFactory,
                    initialLoadCoordinator,
                    sessionStore,
                    localCache
                )
            }

            // ══════ CASE 15: PlayerControlsViewModel ══════
            15 -> {
                // The only dependency is component's PlaybackController, which MusicViewModel (16)
                // and RadioViewModel (24) also fetch from the same holder.
                val playerController = component.playbackController.get() as PlaybackController
                PlayerControlsViewModel(playerController)
            }

            // ══════ CASE 16: MusicViewModel ══════
            16 -> {
                val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                
                val musicRepository = scope.createRepositoryModule()
                
                // The settings store is read through scope.appComponent and wrapped with tag 1.
                // OfflineViewModel and SeriesDownloadsViewModel build the same tag-1 wrapper
                // alongside a tag-0 one.
                val settingsDataStore = scope.appComponent.settingsStore.get() as SettingsStore
                val playerRepository = RepositoryModule(settingsDataStore, 1)
                
                // createContentRepository is called only by ids 16, 17 and 18.
                val recorderRepository = scope.createContentRepository()
                
                val playerController = component.playbackController.get() as PlaybackController
                
                MusicViewModel(
                    applicationContext,
                    musicRepository,
                    playerRepository,
                    recorderRepository,
                    playerController
                )
            }

            // ══════ CASE 17: OfflineViewModel ══════
            17 -> {
                val activeStatuses = OfflineViewModel.ACTIVE_STATUSES
                
                // Ids 17 and 18 are wired the same way and differ only in the class constructed.
                // Each takes the scope module, RepositoryModule tags 0 and 1 over separately
                // fetched settings stores, and then the content repository.
                val downloadsApi = scope.createRepositoryModule()
                
                val settingsDataStore2 = appComponent.settingsStore.get() as SettingsStore
                val musicRepository = RepositoryModule(settingsDataStore2, 0)
                
                val settingsDataStore3 = appComponent.settingsStore.get() as SettingsStore
                val playerRepository = RepositoryModule(settingsDataStore3, 1)
                
                val recorderRepository = scope.createContentRepository()
                
                OfflineViewModel(
                    downloadsApi,
                    musicRepository,
                    playerRepository,
                    recorderRepository
                )
            }

            // ══════ CASE 18: SeriesDownloadsViewModel ══════
            18 -> {
                val inProgressStatuses = SeriesDownloadsViewModel.inProgressStatuses
                
                // Same four inputs in the same order as OfflineViewModel. Changing
                // OfflineViewModel's wiring has no effect here, since each branch builds its own.
                val downloadsApi = scope.createRepositoryModule()
                
                val settingsDataStore4 = appComponent.settingsStore.get() as SettingsStore
                val musicRepository = RepositoryModule(settingsDataStore4, 0)
                
                val settingsDataStore5 = appComponent.settingsStore.get() as SettingsStore
                val playerRepository = RepositoryModule(settingsDataStore5, 1)
                
                val recorderRepository = scope.createContentRepository()
                
                SeriesDownloadsViewModel(
                    downloadsApi,
                    musicRepository,
                    playerRepository,
                    recorderRepository
                )
            }

            // ══════ CASE 19: PinViewModel ══════
            19 -> {
                // A single auth wrapper tagged 10; no other branch passes that integer to
                // RepositoryHolder.
                val authRepository = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder = RepositoryHolder(authRepository, 10)
                PinViewModel(repositoryHolder)
            }

            // ══════ CASE 20: PlayerViewModel ══════
            20 -> {
                // Fuerza la inicialización de la clase antes de construirla
                val companion = PlayerViewModel.Companion
                
                // The widest branch: it draws on scope.owner, on appComponent for the player
                // pieces and stream sync, and on component for the rest.
                val savedStateHandle = scope.owner
                
                // This context is taken from appComponent's ApplicationContextModule and feeds
                // only PlayerHolder. The context passed last to PlayerViewModel comes from
                // component's module instead.
                val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    appComponent.applicationContextModule
                )
                
                val apiClientHolder = appComponent.apiClientHolder.get() as ApiClientHolder
                val mediaSourceBuilder = appComponent.mediaSourceBuilder.get() as MediaSourceBuilder
                val playerFactory = appComponent.playerFactory.get() as PlayerFactory
                val diagnosticsReporter = appComponent.diagnosticsReporter.get() as DiagnosticsReporter
                // PlayerHolder is constructed here on every call from four appComponent holders
                // plus that context, instead of being fetched from a holder like the other player
                // pieces.
                val playerHolder = PlayerHolder(applicationContext, apiClientHolder, mediaSourceBuilder, playerFactory, diagnosticsReporter)
                
                // QueueSelector comes from component, while the three PlaybackRepository wrappers
                // below come from appComponent's StreamSyncManager.
                val queueSelector = component.queueSelector.get() as QueueSelector
                
                val streamSyncManager = appComponent.streamSyncManager.get() as StreamSyncManager
                // The wrappers are built in tag order 2, 0, 1 and passed in that same order, so
                // PlayerViewModel's fourth argument receives tag 2.
                val playbackRepository2 = PlaybackRepository(streamSyncManager, 2)
                
                val streamSyncManager2 = appComponent.streamSyncManager.get() as StreamSyncManager
                val playbackRepository0 = PlaybackRepository(streamSyncManager2, 0)
                
                val streamSyncManager3 = appComponent.streamSyncManager.get() as StreamSyncManager
                val playbackRepository1 = PlaybackRepository(streamSyncManager3, 1)
                
                // The remaining seven services are all read from component and passed with only
                // the cast, without wrapping.
                val downloadsApi = component.downloadsApi.get() as DownloadsApi
                val apiService = component.apiService.get() as ApiService
                val streamLimitEvents = component.streamLimitEvents.get() as StreamLimitEvents
                val heartbeatManager = component.heartbeatManager.get() as HeartbeatManager
                val freeConfigRepository = component.freeConfigRepository.get() as FreeConfigRepository
                val preferenciasReproductor = component.preferenciasReproductor.get() as PreferenciasReproductor
                val networkMonitor = component.networkMonitor.get() as NetworkMonitor
                
                val applicationContext2 = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                
                PlayerViewModel(
                    savedStateHandle,
                    playerHolder,
                    queueSelector,
                    playbackRepository2,
                    playbackRepository0,
                    playbackRepository1,
                    downloadsApi,
                    apiService,
                    streamLimitEvents,
                    heartbeatManager,
                    freeConfigRepository,
                    preferenciasReproductor,
                    networkMonitor,
                    applicationContext2
                )
            }

            // ══════ CASE 21: PlaylistDetailViewModel ══════
            21 -> {
                // Four SongListSource instances are built, tagged 8, 11, 2 and 10. They are
                // followed by the same tail as ArtistViewModel (id 2): stats factory, scope module
                // and SongRepository.
                val savedStateHandle = scope.owner
                
                val songDataSource = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource8 = SongListSource(songDataSource, 8)
                
                val songDataSource2 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource11 = SongListSource(songDataSource2, 11)
                
                val songDataSource3 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource2 = SongListSource(songDataSource3, 2)
                
                val songDataSource4 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songListSource10 = SongListSource(songDataSource4, 10)
                
                val statsViewModelFactory = scope.createStatsViewModelFactory()
                
                val repository = scope.createRepositoryModule()
                
                val songDataSource5 = appComponent.dataSourceWrapper.get() as DataSourceWrapper
                val songRepository = SongRepository(songDataSource5)
                
                // The four same-typed sources go in the order 8, 11, 2, 10. That order is not
                // sorted, so match constructor slots by tag when editing.
                PlaylistDetailViewModel(
                    savedStateHandle,
                    songListSource8,
                    songListSource11,
                    songListSource2,
                    songListSource10,
                    statsViewModelFactory,
                    repository,
                    songRepository
                )
            }

            // ══════ CASE 22: ProfileViewModel ══════
            22 -> {
                // Tags 5 and 8; tag 5 is also the third holder passed to ProfileEditViewModel.
                val authRepository = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder = RepositoryHolder(authRepository, 5)
                
                val authRepository2 = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder2 = RepositoryHolder(authRepository2, 8)
                
                ProfileViewModel(repositoryHolder, repositoryHolder2)
            }

            // ══════ CASE 23: RadioListViewModel ══════
            23 -> {
                // RadioFilterUseCase with 1 is built first and passed first. RadioViewModel (24)
                // builds its own tag-1 instance.
                val liveTvMapper = appComponent.liveTvMapper.get() as LiveTvMapper
                val radioFilterUseCase1 = RadioFilterUseCase(liveTvMapper, 1)
                
                val liveTvMapper2 = appComponent.liveTvMapper.get() as LiveTvMapper
                val radioFilterUseCase0 = RadioFilterUseCase(liveTvMapper2, 0)
                
                val liveTvMapper3 = appComponent.liveTvMapper.get() as LiveTvMapper
                // RepositoryHolderC over liveTvMapper repeats the construction BibliotecaViewModel
                // uses.
                val repositoryHolderC = RepositoryHolderC(liveTvMapper3)
                
                val sessionStore = component.sessionPrefs.get() as SessionPrefs
                val localCache = component.radioListLocalCache.get() as RadioListLocalCache
                
                RadioListViewModel(
                    radioFilterUseCase1,
                    radioFilterUseCase0,
                    repositoryHolderC,
                    sessionStore,
                    localCache
                )
            }

            // ══════ CASE 24: RadioViewModel ══════
            24 -> {
                // The controller and config come from component; only the filter use case is
                // built, from scope.appComponent's liveTvMapper.
                val playerController = component.playbackController.get() as PlaybackController
                val appConfig = component.appConfig.get() as AppConfig
                
                val liveTvMapper = scope.appComponent.liveTvMapper.get() as LiveTvMapper
                val radioFilterUseCase = RadioFilterUseCase(liveTvMapper, 1)
                
                RadioViewModel(playerController, appConfig, radioFilterUseCase)
            }

            // ══════ CASE 25: PlanViewModel ══════
            25 -> {
                // appConfig2 holds the RecompensasRepository and configManager the
                // RecentlyWatchedStore, both from component; go by the casts rather than the local
                // names.
                val appConfig2 = component.recompensasRepository.get() as RecompensasRepository
                val configManager = component.recentlyWatchedStore.get() as RecentlyWatchedStore
                
                PlanViewModel(appConfig2, configManager)
            }

            // ══════ CASE 26: RecoveryViewModel ══════
            26 -> {
                // Recovery takes the raw ApiService from component, with no repository wrapper in
                // between.
                val apiService = component.apiService.get() as ApiService
                RecoveryViewModel(apiService)
            }

            // ══════ CASE 27: RegisterViewModel ══════
            27 -> {
                // RegisterViewModel receives the auth repository through CallHolder rather than
                // RepositoryHolder; TvAuthViewModel (37) takes one of each.
                val authRepository = appComponent.authRepository.get() as AuthRepository
                val callHolder = CallHolder(authRepository)
                
                val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                
                RegisterViewModel(callHolder, applicationContext)
            }

            // ══════ CASE 28: UnreadCountViewModel ══════
            28 -> {
                // Ids 28, 29, 35 and 36 each take only component.usuarioRemoteSource, cast and
                // passed straight through.
                val profileRepository = component.usuarioRemoteSource.get() as UsuarioRemoteSource
                UnreadCountViewModel(profileRepository)
            }

            // ══════ CASE 29: UserCenterViewModel ══════
            29 -> {
                val profileRepository = component.usuarioRemoteSource.get() as UsuarioRemoteSource
                UserCenterViewModel(profileRepository)
            }

            // ══════ CASE 30: PasswordViewModel ══════
            30 -> {
                // This branch reads perfilRemoteSource rather than the usuarioRemoteSource its
                // neighbouring branches use.
                val profileRepository = component.perfilRemoteSource.get() as PerfilRemoteSource
                PasswordViewModel(profileRepository)
            }

            // ══════ CASE 31: SearchViewModel ══════
            31 -> {
                // Reads homeViewModelSource from component, whereas HomeViewModel (id 10) reads
                // the holder of that name from appComponent.
                val releaseNotesService = component.homeViewModelSource.get() as HomeViewModelSource
                SearchViewModel(releaseNotesService)
            }

            // ══════ CASE 32: SeriesDetailViewModel ══════
            32 -> {
                // SeriesDetailViewModel takes three SeriesRepository instances tagged 3, 0 and 2,
                // with SeriesProgressHolder and SeriesProgressUseCase between the first and
                // second. All five wrappers come from separate seriesProgressRepository fetches.
                val savedStateHandle = scope.owner
                
                val seriesProgressRepository = appComponent.seriesProgressRepository.get() as SeriesProgressRepository
                val seriesRepository = SeriesRepository(seriesProgressRepository, 3)
                
                val seriesProgressRepository2 = appComponent.seriesProgressRepository.get() as SeriesProgressRepository
                val seriesProgressHolder = SeriesProgressHolder(seriesProgressRepository2)
                
                val seriesProgressRepository3 = appComponent.seriesProgressRepository.get() as SeriesProgressRepository
                val seriesProgressUseCase = SeriesProgressUseCase(seriesProgressRepository3)
                
                val seriesProgressRepository4 = appComponent.seriesProgressRepository.get() as SeriesProgressRepository
                val seriesRepository0 = SeriesRepository(seriesProgressRepository4, 0)
                
                val seriesProgressRepository5 = appComponent.seriesProgressRepository.get() as SeriesProgressRepository
                val seriesRepository2 = SeriesRepository(seriesProgressRepository5, 2)
                
                val statsViewModelFactory = scope.createStatsViewModelFactory()
                
                val epgPreferences = scope.createRepositoryModule()
                
                val sessionStore = component.sessionPrefs.get() as SessionPrefs
                
                SeriesDetailViewModel(
                    savedStateHandle,
                    seriesRepository,
                    seriesProgressHolder,
                    seriesProgressUseCase,
                    seriesRepository0,
                    seriesRepository2,
                    statsViewModelFactory,
                    epgPreferences,
                    sessionStore
                )
            }

            // ══════ CASE 33: SeriesListViewModel ══════
            33 -> {
                // Three SeriesRepository instances tagged 4, 1 and 3 are passed with
                // SeriesProgressUseCase in the third slot; tag 3 is also SeriesDetailViewModel's
                // first repository.
                val seriesProgressRepository = appComponent.seriesProgressRepository.get() as SeriesProgressRepository
                val seriesRepository4 = SeriesRepository(seriesProgressRepository, 4)
                
                val seriesProgressRepository2 = appComponent.seriesProgressRepository.get() as SeriesProgressRepository
                val seriesRepository1 = SeriesRepository(seriesProgressRepository2, 1)
                
                val seriesProgressRepository3 = appComponent.seriesProgressRepository.get() as SeriesProgressRepository
                val seriesProgressUseCase = SeriesProgressUseCase(seriesProgressRepository3)
                
                val seriesProgressRepository4 = appComponent.seriesProgressRepository.get() as SeriesProgressRepository
                val seriesRepository3 = SeriesRepository(seriesProgressRepository4, 3)
                
                val statsViewModelFactory = scope.createStatsViewModelFactory()
                
                val sessionStore = component.sessionPrefs.get() as SessionPrefs
                val localCache = component.seriesListLocalCache.get() as SeriesListLocalCache
                
                SeriesListViewModel(
                    seriesRepository4,
                    seriesRepository1,
                    seriesProgressUseCase,
                    seriesRepository3,
                    statsViewModelFactory,
                    sessionStore,
                    localCache
                )
            }

            // ══════ CASE 34: SessionViewModel ══════
            34 -> {
                // Both inputs come from appComponent here, whereas AppViewModel (id 1) reads
                // sessionManager from component.
                val authRepository = appComponent.authRepository.get() as AuthRepository
                val suggestionsRepository = appComponent.sessionManager.get() as SessionManager
                // CoroutineRunner is built with its no-argument constructor and configured through
                // properties inside apply. Both repository and local are therefore set before
                // SessionViewModel receives the instance.
                SessionViewModel(CoroutineRunner().apply {
                    this.repository = authRepository
                    local = suggestionsRepository
                })
            }

            // ══════ CASE 35: FeedViewModel ══════
            35 -> {
                val profileRepository = component.usuarioRemoteSource.get() as UsuarioRemoteSource
                FeedViewModel(profileRepository)
            }

            // ══════ CASE 36: SuggestionsViewModel ══════
            36 -> {
                // Same single-dependency shape as FeedViewModel; only the constructed class
                // differs.
                val suggestionsRepository = component.usuarioRemoteSource.get() as UsuarioRemoteSource
                SuggestionsViewModel(suggestionsRepository)
            }

            // ══════ CASE 37: TvAuthViewModel ══════
            37 -> {
                // Two wrappers over separate authRepository fetches: a CallHolder, as
                // RegisterViewModel uses, and a RepositoryHolder tagged 7, as AppViewModel uses.
                // The application context comes from component.
                val authRepository = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder = CallHolder(authRepository)
                
                val authRepository2 = appComponent.authRepository.get() as AuthRepository
                val repositoryHolder2 = RepositoryHolder(authRepository2, 7)
                
                val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                
                TvAuthViewModel(repositoryHolder, repositoryHolder2, applicationContext)
            }

            else -> throw AssertionError(switchId)
        }
    }
}
