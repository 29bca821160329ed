package app.playlist.addto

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

/**
 * The add-to-playlist dialog (PlaylistDialogViewModel) creates a playlist and adds a song to it;
 * PlaylistDetailViewModel reads it back. Both built with the arguments SwitchingProvider2 gives them.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aCreatedPlaylistGetsASongAndReadsBack() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        val (prefs, api, auth, premiumGate, database) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        val wrapper = { DataSourceWrapper(DataSource(api, ErrorHandler())) }
        val source = { SongListSource(wrapper()) }
        val dialog = PlaylistDialogViewModel(source(), source(), source())
        awaitMain("playlists") { !dialog.uiState.value.isLoading }
        dialog.createPlaylist("Para el viaje", "Canciones de carretera")
        awaitMain("new playlist") { dialog.uiState.value.playlists.any { it.nombre == "Para el viaje" } }
        val playlist = dialog.uiState.value.playlists.single { it.nombre == "Para el viaje" }
        dialog.toggleSong("can-m3")
        dialog.addSongToPlaylist(playlist.id, playlist.nombre, "can-m3")
        awaitMain("song added") { playlist.id in dialog.uiState.value.addedPlaylistIds }
        assertEquals(null, dialog.uiState.value.error)

        val store = DownloadModule.settingsStore(app, DatabaseModule.moviesDao(database), DownloadModule.workManager(app), prefs)
        val detail = PlaylistDetailViewModel(
            SavedStateHandle(mapOf("playlistId" to playlist.id)),
            source(), source(), source(), source(),
            DownloadManager(store, premiumGate, AppConfig()),
            store, SongRepository(wrapper()),
        )
        awaitMain("playlist detail") { detail.uiState.value.playlist != null && !detail.uiState.value.isLoading }
        val state = detail.uiState.value
        assertEquals("Para el viaje", state.playlist?.nombre)
        assertEquals("Canciones de carretera", state.playlist?.descripcion)
        assertEquals(listOf("Ruido Blanco"), state.songs.map { it.titulo })
        assertEquals(null, state.error)
    }
}
