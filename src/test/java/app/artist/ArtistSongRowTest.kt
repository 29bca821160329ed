/*
 * Drives the music artist screen on a signed-in phone session, end to end against the stub server.
 * The test makes a playlist through the API, then uses one song row's buttons and checks each
 * effect twice: on the stub through api, and on screen. The private helpers find a row's child
 * buttons by content description and fire their click actions straight through semantics.
 * openLuceros goes from the music section to the artist's songs; it is called twice, because the
 * row is checked again after leaving the screen for the download. The download is queued in
 * WorkManager, and the test driver's constraints are released by hand.
 */
package app.artist

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.branodor.app.BranoDorApp
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import com.branodor.core.database.DatabaseModule
import com.branodor.core.network.api.dto.music.CreatePlaylistRequestDto
import app.player.ui.click
import app.player.ui.composeRoot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * An artist's song row on the phone (music_artist): its heart marks it a favourite on the stub, its playlist button adds
 * it to a playlist (a snackbar tells which), its download button downloads it and the row then shows it downloaded.
 */
@RunWith(RobolectricTestRunner::class)
class ArtistSongRowTest {
    /**
     * The stub server for this test; the favourite, playlist and download checks below all read
     * its state through api.
     */
    @get:Rule val stub = StubServerRule()

    /** The row's button of this [description] (the download's has none). */
    private fun SemanticsNode.button(description: String?) =
        children.firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription)?.single() == description }
    /**
     * Runs the matched button's OnClick action directly instead of dispatching a touch. The !!
     * makes a missing button fail the test at once rather than do nothing.
     */
    private fun SemanticsNode.tap(description: String?) = button(description)!!.config[SemanticsActions.OnClick].action!!()

    /**
     * Each wait guards the next step: the artist must be on screen before it is clicked, and the
     * song count must show before the list is scrolled.
     */
    private fun Phone.openLuceros() {
        awaitMain("the artist") { node("Los Luceros") != null }
        click("Los Luceros")
        awaitMain("its songs") { node("2 canciones") != null }
        // Scrolls the first node that has a ScrollToIndex action to index 1, then waits until the
        // Luna de Playa row is in the tree, so later lookups of that row find it.
        nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(1)
        awaitMain("the first song") { node("Luna de Playa") != null }
    }

    @Test
    fun aSongIsMarkedFavouriteAddedToAPlaylistAndDownloadedFromItsRow() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        // Sets a known ANDROID_ID before sign-in, so anything the app reads from Settings.Secure
        // is fixed for the run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        // Only api and the database are used here; the destructuring skips the other session
        // parts.
        val (_, api, _, _, database) = appSession(app)
        val dao = DatabaseModule.moviesDao(database)
        // The playlist is made before the phone starts, so the dialog can list it. Its id is found
        // by name afterwards, because the create call's result is not kept.
        val playlist = runBlocking {
            api.crearMusicaPlaylist(CreatePlaylistRequestDto("Para el viaje"))
            api.getMusicaPlaylists().playlists!!.single { it.nombre == "Para el viaje" }.id!!
        }
        val phone = Phone()
        awaitMain("the section bar") { phone.node("Inicio") != null }
        phone.click("Música")
        phone.openLuceros()
        phone.node("Luna de Playa")!!.tap("Agregar a favoritos")
        // Checks the server first and the heart second: the favourite must reach the stub, and the
        // button's description then turns to Quitar de favoritos.
        awaitMain("the favourite on the stub") { runBlocking { api.getMusicaFavoritos("cancion") }.favoritos.orEmpty().any { it.itemId == "can-m1" } }
        awaitMain("the filled heart") { phone.node("Quitar de favoritos") != null }
        phone.node("Luna de Playa")!!.tap("Agregar a playlist")
        // Finds the latest dialog that is still showing and measures and lays out its compose
        // root. Each call does this again, so every poll sees the dialog's current nodes.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window!!.decorView.composeRoot()!!.apply { measureAndLayoutForTest() } }
        awaitMain("the playlists' dialog") { dialog().semanticsOwner.getAllSemanticsNodes(true).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Para el viaje" } } }
        ShadowDialog.getLatestDialog().window!!.decorView.click("Para el viaje")
        awaitMain("the song in the playlist") { runBlocking { api.getMusicaPlaylist(playlist) }.canciones.orEmpty().any { it.id == "can-m1" } }
        awaitMain("the added snackbar") { phone.node("Agregado a \"Para el viaje\"") != null }
        ShadowDialog.getLatestDialog().window!!.decorView.click("Cancelar")
        // The queued song's spinner never stops, which would keep the looper busy: the screen is left before it shows.
        phone.node("Luna de Playa")!!.tap(null)
        phone.click("Volver")
        val workManager = WorkManager.getInstance(app)
        // Finds the song's download row by content id, then the single work item tagged with that
        // row's id. It returns null until both exist, so it also serves as the wait's condition.
        val queued = { runBlocking { dao.getByContentId("can-m1") }.singleOrNull()?.let { workManager.getWorkInfosByTag(it.id).get().singleOrNull() } }
        awaitMain("the song's work") { queued() != null }
        // The test WorkManager holds the work until its constraints are met; releasing them for
        // this id is what lets it run.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(queued()!!.id)
        awaitMain("the download") { queued()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, queued()!!.state)
        phone.openLuceros()
        // Back on the artist, the row no longer has a button without a description. That button is
        // the download's, so its absence is the downloaded mark.
        awaitMain("the row's downloaded mark") { phone.node("Luna de Playa")!!.button(null) == null }
        phone.close()
    }
}
