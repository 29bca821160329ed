/*
 * Builds by hand what the player view model needs, calling the MainModule, NetworkModule,
 * DatabaseModule and DownloadModule factories once. It then opens one PlayerViewModel per movie
 * id, with a PlayerConfig placed in its SavedStateHandle. The test opens pel-1, waits for its
 * player and checks that the chosen resolution's url and etag reach the config and the media item.
 * It then opens pel-2 and polls until the premium lock is set. Each player is released before the
 * next one opens or the test ends.
 */
package app.player.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.events.StreamLimitEvents
import app.main.MainModule
import app.network.error.ErrorHandler
import app.player.state.Success
import app.progress2.LocalProgressStore
import app.progress2.ProgressRepository
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.initAppWorkManager
import com.branodor.core.database.DatabaseModule
import com.branodor.core.network.NetworkModule
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.PlayerType
import kotlinx.coroutines.runBlocking
import offline.download.DownloadModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The video player's view model, built with what SwitchingProvider2 case 20 gives it, for libre (free
 * account) on the stub: a free movie's stream comes from its resolutions and goes to the player; a
 * premium movie's stream is refused with 403 PREMIUM_REQUERIDO and the player shows the premium lock.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    @get:Rule val stub = StubServerRule()

    /** The singletons once (the caches lock their folders), a view model per movie. */
    private val openMovie: (String) -> PlayerViewModel by lazy {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        // WorkManager is set up before DownloadModule.workManager(app) asks for it further down.
        initAppWorkManager(app)
        val session = appSession(app)
        val (prefs, api, auth) = session
        // The login runs before the client and the configs are built from prefs; if no profile id
        // is stored, the config gets an empty perfilId.
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)
        // The client carries the unauthorized interceptor and then the retry interceptor, in that
        // order.
        val client = NetworkModule.okHttpClient(prefs, NetworkModule.unauthorizedInterceptor(prefs), NetworkModule.retryInterceptor())
        val network = MainModule.networkMonitor(app)
        val reporter = MainModule.diagnosticsReporter(app, api, network)
        val sources = MainModule.mediaSourceBuilder(app, client, MainModule.videoCache(app), reporter)
        val players = MainModule.playerFactory(app, prefs, MainModule.audioCache(app))
        val events = StreamLimitEvents()
        // The same StreamLimitEvents instance goes both to the sync manager and to every view
        // model, so they share one event stream.
        val sync = MainModule.streamSyncManager(
            ProgressRepository(api, ErrorHandler()), LocalProgressStore(DatabaseModule.favoriteStore(session.database)), events,
        )
        val downloads = DownloadModule.settingsStore(app, DatabaseModule.moviesDao(session.database), DownloadModule.workManager(app), prefs)
        val heartbeat = MainModule.heartbeatManager(api, prefs)
        val preferences = MainModule.preferenciasReproductor(app)
        // Each call builds a new config, player holder and view model, but reuses the singletons
        // captured above.
        val open = { movieId: String ->
            // As MovieDetailFragment.startPlayer hands a movie to the player.
            val config = PlayerConfig(
                url = "https://streaming.example/api/peliculas/$movieId/stream",
                perfilId = prefs.getProfileId() ?: "",
                tipo = PlayerType.VIDEO,
                contentType = "MOVIE",
                contentId = movieId,
                posicionInicialMs = 0L,
            )
            PlayerViewModel(
                SavedStateHandle(mapOf("player_config" to config)),
                MainModule.playerHolder(app, client, sources, players, reporter), MainModule.queueSelector(),
                MainModule.playbackRepository(sync), MainModule.playbackRepository(sync), MainModule.playbackRepository(sync),
                MainModule.downloadsApi(downloads), api, events, heartbeat, session.premiumGate, preferences, network, app,
            )
        }
        // The lazy value is this function, so the setup above runs only on the first openMovie
        // call.
        open
    }

    @Test
    fun aFreeMovieStreamsAtAResolutionAndAPremiumOneShowsTheLock() {
        val free = openMovie("pel-1")
        awaitMain("the stream of pel-1") { free.playerFlow.value != null }
        val state = free.state.value
        // The stub's resolutions are expected in this order, highest first.
        assertEquals(listOf("1080p", "720p", "480p"), state.serverResolutions.map { it.label })
        val chosen = state.serverResolutions[state.currentServerResolutionIndex]
        assertTrue(chosen.streamUrl.contains("/api/peliculas/pel-1/stream?calidad="))
        // The chosen resolution's url and etag are copied into the view model's config.
        assertEquals(chosen.streamUrl, free.config.url)
        assertEquals(chosen.etag, free.config.streamEtag)
        assertEquals(chosen.streamUrl, free.playerFlow.value!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertFalse(state.bloqueadoPremium)
        // pel-1's player is released before pel-2 opens; the safe call covers a holder whose
        // player is null.
        free.playerHolder.player?.release()

        val premium = openMovie("pel-2")
        // The player's own thread works on the clock, which Robolectric moves only when told.
        var waits = 0
        // Polls at most 200 rounds. Each round advances the main looper by 50 ms and sleeps 25 ms
        // of real time, which is at most 10 s of looper time and about 5 s of real time before the
        // assertion below fails.
        while (!premium.state.value.bloqueadoPremium && waits++ < 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
        assertTrue(premium.state.value.bloqueadoPremium)
        // A refused stream leaves no resolutions to choose from.
        assertTrue(premium.state.value.serverResolutions.isEmpty())
        // The gate still reports libre as not premium.
        assertFalse(premium.premiumGate.getState().esPremium)
        premium.playerHolder.player?.release()
    }
}
