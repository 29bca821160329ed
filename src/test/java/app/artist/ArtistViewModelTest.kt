/*
 * Builds the artist view model by hand, after logging in as libre, with its saved artistId set to
 * art-2, and waits until its UI state holds the artist and its songs. The two song-list sources
 * and the repository each get their own data-source wrapper over the same api. The download
 * manager and the settings store share one store, built over the database's dao, DownloadModule's
 * WorkManager and prefs.
 */
package app.artist

import androidx.lifecycle.SavedStateHandle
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
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import music.remote.DataSource
import music.remote.SongRepository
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

/** The artist screen's ArtistViewModel, built with the arguments SwitchingProvider2 gives it, against the stub. */
@RunWith(RobolectricTestRunner::class)
class ArtistViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theArtistAndItsSongsLoad() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        // WorkManager is set up before the settings store below is built over
        // DownloadModule.workManager.
        initAppWorkManager(app)
        val (prefs, api, auth, premiumGate, database) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        // A factory rather than one wrapper, so each consumer below gets its own
        // DataSourceWrapper.
        val wrapper = { DataSourceWrapper(DataSource(api, ErrorHandler())) }
        val store = DownloadModule.settingsStore(app, DatabaseModule.moviesDao(database), DownloadModule.workManager(app), prefs)
        val viewModel = ArtistViewModel(
            SavedStateHandle(mapOf("artistId" to "art-2")),
            SongListSource(wrapper()), SongListSource(wrapper()),
            DownloadManager(store, premiumGate, AppConfig()),
            store, SongRepository(wrapper()),
        )
        // The wait needs all three conditions (artist, a non-empty song list, loading done), so
        // the assertions read a settled state and not a partial one.
        awaitMain("artist and songs") {
            val state = viewModel.uiStateFlow.value
            state.artist != null && state.songs.isNotEmpty() && !state.isLoading
        }
        val state = viewModel.uiStateFlow.value
        assertEquals("Piedra Azul", state.artist?.nombre)
        // Both the titles and their order must match the stub's list for art-2.
        assertEquals(listOf("Ruido Blanco", "Cables"), state.songs.map { it.titulo })
        assertEquals(null, state.error)
    }
}
