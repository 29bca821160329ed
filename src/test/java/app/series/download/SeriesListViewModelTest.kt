/*
 * Checks the series list view model against the stub server, signed in as the free account with
 * ser-2 made a favourite first. It builds the progress repository, the list cache and the
 * DownloadManager from the app session, then polls the view model's filter flow. It checks the
 * genres, the series and the favourites, that the unfiltered list lands in the cache under the
 * session token, and that a title filter narrows the series.
 */
package app.series.download

import app.config.AppConfig
import app.download.DownloadManager
import app.network.error.ErrorHandler
import app.player.state.Success
import app.series.remote.SeriesModule
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.initAppWorkManager
import com.branodor.app.awaitMain
import com.branodor.core.database.DatabaseModule
import com.branodor.core.network.NetworkModule
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.series.data.local.SeriesListLocalCache
import kotlinx.coroutines.runBlocking
import offline.download.DownloadModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import seriesusecases.SeriesProgressUseCase
import seriesusecases.SeriesRepository

/** SeriesListViewModel, built as the app's view-model provider builds it (case 33), against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SeriesListViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun freeAccountGetsTheGenresSeriesAndFavouritesAndASearchsSeries() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        // Sets up WorkManager before DownloadModule.workManager(app) asks for it.
        initAppWorkManager(app)
        val session = appSession(app)
        val (prefs, api, auth) = session
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)
        // Toggled before the view model is built, so its first load already lists ser-2 as a
        // favourite.
        runBlocking { api.toggleSerieFavorito("ser-2") }

        val progress = SeriesModule.seriesProgressRepository(
            SeriesModule.seriesRemote(api, ErrorHandler()), DatabaseModule.favoriteStore(session.database), prefs,
        )
        val cache = SeriesListLocalCache(app, NetworkModule.moshi())
        val downloads = DownloadModule.settingsStore(
            app, DatabaseModule.moviesDao(session.database), DownloadModule.workManager(app), prefs,
        )
        // The repositories and the use case each wrap the same progress repository; the cache is
        // the one read back below.
        val viewModel = SeriesListViewModel(
            SeriesRepository(progress), SeriesRepository(progress), SeriesProgressUseCase(progress), SeriesRepository(progress),
            DownloadManager(downloads, session.premiumGate, AppConfig()), prefs, cache,
        )
        // Read anew on each call, so awaitMain sees the latest state.
        val state = { viewModel.filterFlow.value }
        awaitMain("genres, series and favourites") { state().series.isNotEmpty() && state().favoritos.isNotEmpty() }
        assertEquals(listOf("Drama", "Aventura"), state().genres.map { it.nombre })
        assertEquals(listOf("ser-1", "ser-2"), state().series.map { it.id })
        assertEquals(listOf("ser-2"), state().favoritos.map { it.id })
        // The unfiltered list is saved under the session token, where the view model restores it from.
        val saved = { runBlocking { cache.loadAnyAge(prefs.getToken()!!) } }
        // The save can finish after the list shows, hence the wait; getToken()!! relies on the
        // login having stored a token.
        awaitMain("the saved list") { saved() != null }
        assertEquals(listOf("ser-1", "ser-2"), saved()?.series?.map { it.id })

        // "Altiplano" matches only ser-1, so the series list shrinks from two entries to one.
        viewModel.updateTitleFilter("Altiplano")
        awaitMain("the search's series") { state().series.map { it.id } == listOf("ser-1") }
    }
}
