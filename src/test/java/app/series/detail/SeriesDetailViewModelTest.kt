/*
 * Checks the series detail view model against the stub server, signed in as the free account. The
 * test saves progress for ser-1's first episode on the server, then builds the progress
 * repository, the download settings store and the DownloadManager from the app session's database,
 * API and prefs. It reads the view model's state through a lambda that awaitMain polls. The checks
 * run in order: the loaded detail and resume episode, then the season's merged progress after a
 * local row is written, then the favourite toggle as seen in state and on the server.
 */
package app.series.detail

import androidx.lifecycle.SavedStateHandle
import app.config.AppConfig
import app.db.entity.PlaybackProgressEntity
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
import com.branodor.core.network.api.dto.session.ProgresoEpisodioRequestDto
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import offline.download.DownloadModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import seriesusecases.SeriesProgressHolder
import seriesusecases.SeriesProgressUseCase
import seriesusecases.SeriesRepository

/** SeriesDetailViewModel, built as the app's view-model provider builds it (case 32), against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SeriesDetailViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun freeAccountGetsASeriesSeasonsResumeAndProgressAndMarksItFavourite() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        // WorkManager is set up for the app before DownloadModule.workManager(app) fetches it
        // further down.
        initAppWorkManager(app)
        val session = appSession(app)
        // Destructures the session's first three components, so the API calls below use the
        // session the login signs in.
        val (prefs, api, auth) = session
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)
        // Season 1 episode 1 of ser-1 at second 600, not completed; it is saved before the view
        // model exists, so the first load can report it as the resume episode.
        runBlocking { api.saveEpisodioProgreso("ser-1", 1, 1, ProgresoEpisodioRequestDto(600, false)) }

        val progressDao = DatabaseModule.favoriteStore(session.database)
        // The same DAO handed in here gets the local row written further down, so the repository
        // reads what the test writes.
        val progress = SeriesModule.seriesProgressRepository(SeriesModule.seriesRemote(api, ErrorHandler()), progressDao, prefs)
        val downloads = DownloadModule.settingsStore(
            app, DatabaseModule.moviesDao(session.database), DownloadModule.workManager(app), prefs,
        )
        // The saved-state key "seriesId" picks the series; each SeriesRepository,
        // SeriesProgressHolder and SeriesProgressUseCase wraps the one progress repository.
        val viewModel = SeriesDetailViewModel(
            SavedStateHandle(mapOf("seriesId" to "ser-1")),
            SeriesRepository(progress), SeriesProgressHolder(progress), SeriesProgressUseCase(progress),
            SeriesRepository(progress), SeriesRepository(progress),
            DownloadManager(downloads, session.premiumGate, AppConfig()), downloads, prefs,
        )
        val state = { viewModel.state.value }
        // The detail and the resume episode can arrive separately, so the wait covers both.
        awaitMain("the detail and resume") { state().detail != null && state().continueEpisode != null }
        val detail = state().detail!!
        assertEquals("Altiplano", detail.serie.titulo)
        // Season 1 has three episodes and season 2 has two.
        assertEquals(listOf(1 to 3, 2 to 2), detail.temporadas.map { it.numero to it.episodios.size })
        assertEquals(1 to 1, state().continueEpisode!!.let { it.temporadaNumero to it.episodioNumero })

        // Episode 2 watched here to 95 %: the season's progress merges it, as completed, with the server's episode 1.
        val profileId = prefs.getProfileId().orEmpty()
        // 2,508,000 of 2,640,000 ms is exactly 0.95; the row uses the signed-in profile's id, or
        // an empty string if none is stored.
        runBlocking { progressDao.upsert(PlaybackProgressEntity("x", "series-ser-1-t1-e2", profileId, 2_508_000L, 2_640_000L, 1L)) }
        viewModel.selectSeason(1, detail.temporadas.first().episodios)
        // Two entries: episode 1 from the server and episode 2 from the local row, with nothing
        // for episode 3.
        awaitMain("the season's progress") { state().episodeProgresses.size == 2 }
        assertEquals(600 to false, state().episodeProgresses.getValue("t1-e1").let { it.segundo to it.completado })
        assertEquals(true, state().episodeProgresses.getValue("t1-e2").completado)

        // Runs to completion under runBlocking, so the state and the server are checked at once
        // with no wait.
        runBlocking { viewModel.updateSeriesFavorite() }
        assertTrue(state().isFavorite)
        assertEquals(listOf("ser-1"), runBlocking { api.getSeriesFavoritos() }.series.orEmpty().map { it.id })
    }
}
