/*
 * Two tests run playlists against the stub server: one calls the add-to-playlist dialog and detail
 * view models directly, and the other taps through the phone's music hub. The view-model test
 * signs in and creates a playlist. It adds one song, then opens a detail view model keyed by the
 * new id to read back the name, description and songs. The UI test creates a playlist in the hub's
 * sheet and seeds two songs straight through the api. It then removes one song, renames the
 * playlist and deletes it on screen, and checks the server's list after the rename and the delete.
 * Each step waits in awaitMain until the screen or state it needs is there.
 */
package app.playlist.addto

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.test.platform.app.InstrumentationRegistry
import app.config.AppConfig
import app.download.DownloadManager
import app.network.error.ErrorHandler
import app.player.ui.click
import app.player.ui.composeRoot
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.initAppWorkManager
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import com.branodor.core.network.api.dto.music.AddSongToPlaylistRequestDto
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
import org.robolectric.shadows.ShadowDialog
import usecase.SongListSource

/**
 * The add-to-playlist dialog (PlaylistDialogViewModel) creates a playlist and adds a song to it;
 * PlaylistDetailViewModel reads it back. Both built with the arguments SwitchingProvider2 gives them.
 * On the phone, the music hub's Playlists creates one in PlaylistEditSheet, whose screen (music_playlist) takes a song
 * out from its row, renames it in the sheet and deletes it after the confirm dialog; back on the hub, each shows.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTest {
    /**
     * The accounts, songs and playlists both tests use live in this rule's stub server, so each
     * test starts from its seeded state.
     */
    @get:Rule val stub = StubServerRule()

    @Test
    fun aCreatedPlaylistGetsASongAndReadsBack() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        // WorkManager is set up first, since the download store built below takes
        // DownloadModule.workManager(app).
        initAppWorkManager(app)
        // The destructuring follows appSession's component order; the one api here backs every
        // data source built below.
        val (prefs, api, auth, premiumGate, database) = appSession(app)
        // The sign-in must succeed before the view models load, so their requests run as the libre
        // account.
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        // These are lambdas, so each call builds a new wrapper and source and every constructor
        // argument gets its own instance.
        val wrapper = { DataSourceWrapper(DataSource(api, ErrorHandler())) }
        val source = { SongListSource(wrapper()) }
        val dialog = PlaylistDialogViewModel(source(), source(), source())
        // The first load is let finish before the create, so the wait below sees the list as it is
        // after the create.
        awaitMain("playlists") { !dialog.uiState.value.isLoading }
        dialog.createPlaylist("Para el viaje", "Canciones de carretera")
        // createPlaylist returns before the server answers, and the playlist and its id are only
        // usable once the list holds the name.
        awaitMain("new playlist") { dialog.uiState.value.playlists.any { it.nombre == "Para el viaje" } }
        // single also fails if the name is listed twice.
        val playlist = dialog.uiState.value.playlists.single { it.nombre == "Para el viaje" }
        dialog.toggleSong("can-m3")
        dialog.addSongToPlaylist(playlist.id, playlist.nombre, "can-m3")
        // A successful add shows up as the playlist's id in addedPlaylistIds; the error check then
        // rules out a partial failure.
        awaitMain("song added") { playlist.id in dialog.uiState.value.addedPlaylistIds }
        assertEquals(null, dialog.uiState.value.error)

        // One settings store is shared by the DownloadManager and the detail view model.
        val store = DownloadModule.settingsStore(app, DatabaseModule.moviesDao(database), DownloadModule.workManager(app), prefs)
        // The detail view model takes its playlist from the "playlistId" key of the
        // SavedStateHandle, as a navigation argument would.
        val detail = PlaylistDetailViewModel(
            SavedStateHandle(mapOf("playlistId" to playlist.id)),
            source(), source(), source(), source(),
            DownloadManager(store, premiumGate, AppConfig()),
            store, SongRepository(wrapper()),
        )
        // A playlist seen while loading is not enough, because the songs asserted below may arrive
        // later.
        awaitMain("playlist detail") { detail.uiState.value.playlist != null && !detail.uiState.value.isLoading }
        val state = detail.uiState.value
        assertEquals("Para el viaje", state.playlist?.nombre)
        assertEquals("Canciones de carretera", state.playlist?.descripcion)
        // can-m3 is the stub's "Ruido Blanco", so the one added song gives exactly this list.
        assertEquals(listOf("Ruido Blanco"), state.songs.map { it.titulo })
        assertEquals(null, state.error)
    }

    /** The shown dialog's (or sheet's) window. */
    private fun dialog() = ShadowDialog.getLatestDialog()!!.window!!.decorView

    /**
     * Each tap waits for its target first, since every screen composes after the previous tap.
     */
    private fun Phone.openPlaylists() {
        awaitMain("the section bar's music entry") { node("M\u00fasica") != null }
        click("M\u00fasica")
        awaitMain("the hub") { node("Playlists") != null }
        click("Playlists")
    }

    @Test
    fun aPlaylistCreatedInTheHubIsEmptiedRenamedAndDeletedFromItsScreenAndTheHubFollows() {
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        // The api reads and changes the server directly, outside the UI.
        val api = appSession(RuntimeEnvironment.getApplication() as BranoDorApp).api
        // As on a phone's touch screen: out of touch mode the sheet's window focuses its drag handle, whose tooltip's
        // popup would never let the looper idle.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val phone = Phone()
        phone.openPlaylists()
        awaitMain("the create button") { phone.node("Nueva playlist") != null }
        phone.click("Nueva playlist")
        // The sheet's first field is the name.
        val name = { dialog().composeRoot()!!.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true).first { SemanticsActions.SetText in it.config } }
        // runCatching covers the time before the sheet has composed a text field, while name()
        // throws.
        awaitMain("the create sheet") { ShadowDialog.getLatestDialog()?.isShowing == true && runCatching { name() }.isSuccess }
        name().config[SemanticsActions.SetText].action!!(AnnotatedString("Para el viaje"))
        dialog().click("Crear")
        awaitMain("the new playlist") { phone.node("Para el viaje") != null }
        // single confirms that the create made exactly one playlist; its id is needed to add songs
        // through the api.
        val id = runBlocking { api.getMusicaPlaylists().playlists!!.single().id!! }
        // The songs go in through the api rather than the UI; can-m3 and can-m5 show as "Ruido
        // Blanco" and "Viento del Sur".
        runBlocking { listOf("can-m3", "can-m5").forEach { api.agregarCancionPlaylist(id, AddSongToPlaylistRequestDto(it)) } }
        phone.click("Para el viaje")
        awaitMain("its songs") { phone.node("Ruido Blanco") != null && phone.node("Viento del Sur") != null }
        phone.click("Quitar de esta playlist")
        awaitMain("the song gone") { phone.node("Ruido Blanco") == null }
        phone.click("Editar playlist")
        awaitMain("the edit sheet") { ShadowDialog.getLatestDialog()?.isShowing == true && runCatching { name() }.isSuccess }
        name().config[SemanticsActions.SetText].action!!(AnnotatedString("Para la playa"))
        dialog().click("Guardar")
        awaitMain("the renamed playlist") { phone.node("Para la playa") != null }
        assertEquals(listOf("Para la playa"), runBlocking { api.getMusicaPlaylists() }.playlists!!.map { it.nombre })
        phone.click("Volver")
        // "1 canciones" is the hub's count after one of the two songs was removed.
        awaitMain("the hub's renamed playlist") { phone.node("Para la playa") != null && phone.node("1 canciones") != null }
        phone.click("Para la playa")
        awaitMain("its screen") { phone.node("Eliminar playlist") != null }
        phone.click("Eliminar playlist")
        awaitMain("the confirm dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog().click("Eliminar")
        awaitMain("back at the hub, without it") { phone.node("Crea tu primera playlist") != null }
        // orEmpty treats a null playlists field the same as an empty list.
        assertEquals(emptyList<Any>(), runBlocking { api.getMusicaPlaylists() }.playlists.orEmpty())
        phone.close()
    }
}
