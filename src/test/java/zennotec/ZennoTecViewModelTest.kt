/*
 * Builds ZennoTecViewModel by hand with the arguments the app's provider gives it, then signs in
 * as libre. It waits until loading has ended with artists present. It then checks the artist
 * lists, the genre names and that no error message was set.
 */
package zennotec

import app.config.AppConfig
import app.download.DownloadManager
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.initAppWorkManager
import com.branodor.app.awaitMain
import com.branodor.core.database.DatabaseModule
import com.branodor.core.network.NetworkModule
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.music.data.local.ZennoTecLocalCache
import kotlinx.coroutines.runBlocking
import music.remote.DataSource
import musicdata.DataSourceWrapper
import offline.download.DownloadModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import usecase.SongListSource

/** The music hub's ZennoTecViewModel, built with the arguments SwitchingProvider2 gives it, against the stub. */
@RunWith(RobolectricTestRunner::class)
class ZennoTecViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theHubShowsTheStubsArtistsAndGenres() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        val (prefs, api, auth, premiumGate, database) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        // A lambda, so each of the six SongListSource arguments is its own instance over a fresh
        // DataSource chain.
        val source = { SongListSource(DataSourceWrapper(DataSource(api, ErrorHandler()))) }
        val store = DownloadModule.settingsStore(app, DatabaseModule.moviesDao(database), DownloadModule.workManager(app), prefs)
        val cache = ZennoTecLocalCache(app, NetworkModule.moshi())
        // Argument order matters: five sources, then the DownloadManager, a sixth source, the
        // preferences and the local cache.
        val viewModel = ZennoTecViewModel(
            source(), source(), source(), source(), source(),
            DownloadManager(store, premiumGate, AppConfig()),
            source(), prefs, cache,
        )
        // Both conditions must hold, so a state caught mid-load, or a finished load with no
        // artists, keeps the wait going.
        awaitMain("artists") { viewModel.uiState.value.artists.isNotEmpty() && !viewModel.uiState.value.isLoading }
        val state = viewModel.uiState.value
        // artists and misArtistas must hold the same three names in the same order for this
        // account.
        assertEquals(listOf("Los Luceros", "Piedra Azul", "Warmi"), state.artists.map { it.nombre })
        assertEquals(listOf("Los Luceros", "Piedra Azul", "Warmi"), state.misArtistas.map { it.nombre })
        // songs holds the genre names, not song titles.
        assertEquals(listOf("Cumbia", "Rock", "Folclore"), state.songs)
        assertEquals(null, state.errorMessage)
    }
}
