/*
 * Builds MoviesViewModel by hand, logged in as the free account against the stub server. It is
 * wired from the browse repository, the favourite store and the download settings store. The test
 * checks the genres, the unfiltered movie list and the copy of that list saved in
 * MoviesListLocalCache under the session token. It then applies a genre filter. WorkManager is
 * initialised before anything else, ahead of the download settings store built with
 * DownloadModule.workManager(app).
 */
package app.movies.state

import app.config.AppConfig
import app.download.DownloadManager
import app.movies.data.MoviesModule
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
import com.branodor.features.movies.data.local.MoviesListLocalCache
import kotlinx.coroutines.runBlocking
import offline.download.DownloadModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MoviesViewModel, built as the app's view-model provider builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MoviesViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun freeAccountGetsTheGenresAndMoviesAndASelectedGenresMovies() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        val session = appSession(app)
        val (prefs, api, auth) = session
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        val browse = MoviesModule.browseRepository(
            MoviesModule.movieRepository(api, ErrorHandler()), DatabaseModule.favoriteStore(session.database), prefs,
        )
        val cache = MoviesListLocalCache(app, NetworkModule.moshi())
        // The same store goes both to DownloadManager and straight to the view model, so both see
        // one set of download settings.
        val downloads = DownloadModule.settingsStore(
            app, DatabaseModule.moviesDao(session.database), DownloadModule.workManager(app), prefs,
        )
        // Two separate moviesUseCase instances over one browse repository fill the first two
        // parameters.
        val viewModel = MoviesViewModel(
            MoviesModule.moviesUseCase(browse), MoviesModule.moviesUseCase(browse), MoviesModule.favoriteMovies(browse),
            DownloadManager(downloads, session.premiumGate, AppConfig()), downloads, prefs,
            cache,
        )
        // Only the movies are waited for; the genres asserted next are expected to be in by then
        // as well.
        awaitMain("genres and movies") { viewModel.uiState.value.movies.isNotEmpty() }
        assertEquals(listOf("Acción", "Comedia", "Terror", "Animación"), viewModel.uiState.value.genres.map { it.nombre })
        assertEquals(listOf("pel-1", "pel-2", "pel-3", "pel-4"), viewModel.uiState.value.movies.map { it.id })
        // The unfiltered list is saved under the session token, where the view model restores it from.
        val saved = { runBlocking { cache.loadAnyAge(prefs.getToken()!!) } }
        awaitMain("the saved list") { saved() != null }
        assertEquals(listOf("pel-1", "pel-2", "pel-3", "pel-4"), saved()?.movies?.map { it.id })

        // Filters by genre id; of pel-1 to pel-4, only pel-1 is expected under gen-accion.
        viewModel.applyFilter("gen-accion")
        awaitMain("the genre's movies") { viewModel.uiState.value.movies.map { it.id } == listOf("pel-1") }
        // The filter in the state keeps the genre id that was applied.
        assertEquals("gen-accion", viewModel.uiState.value.filter.generoId)
    }
}
