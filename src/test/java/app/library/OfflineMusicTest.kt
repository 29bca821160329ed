/*
 * Checks offline music from download to deletion on the phone UI. A long press on an artist queues
 * one WorkManager job per song, each tagged with its DAO row id; the test marks their constraints
 * as met and waits for them to succeed. The downloads hub then lists the songs, and tapping one
 * starts MusicPlaybackService with a PLAY_PLAYLIST intent, which is run by hand to check the start
 * item's file URI. Finally, the artist's delete button removes both the rows and the files.
 */
package app.library

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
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
import com.branodor.features.player.service.MusicPlaybackService
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The offline music library: a long press on an artist in the music section downloads its songs through the app's
 * DownloadManager; the downloads hub's Música lists them (MusicViewModel), a song plays from its file in
 * MusicPlaybackService, and the artist's delete button removes them.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineMusicTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun anArtistsDownloadedSongsAreListedPlayFromTheirFileAndAreDeletedWithTheArtist() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        // The device gets a fixed ANDROID_ID before the sign-in and the downloads.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val dao = DatabaseModule.moviesDao(appSession(app).database)

        val phone = Phone()
        awaitMain("the section bar") { phone.node("Inicio") != null }
        phone.act("M\u00fasica", tab = true)
        awaitMain("the hub's artists") { phone.node("Piedra Azul") != null }
        phone.act("Piedra Azul", tab = false, SemanticsActions.OnLongClick)
        val workManager = WorkManager.getInstance(app)
        // Each song's row, null until inserted, is mapped to the single work job tagged with the
        // row's id; the entry stays null while either is missing.
        val queued = { runBlocking { listOf("can-m3", "can-m4").map { dao.getByContentId(it).singleOrNull() } }.map { row -> row?.let { workManager.getWorkInfosByTag(it.id).get().singleOrNull() } } }
        awaitMain("the artist's two downloads") { queued().all { it != null } }
        // The test WorkManager keeps the jobs waiting until their constraints are marked as met.
        queued().forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it!!.id) }
        awaitMain("the songs") { queued().all { workManager.getWorkInfoById(it!!.id).get()!!.state == WorkInfo.State.SUCCEEDED } }
        val (first, second) = runBlocking { listOf("can-m3", "can-m4").map { dao.getByContentId(it).single() } }
        // localPath is read from the rows only after both jobs have succeeded.
        val files = listOf(File(first.localPath!!), File(second.localPath!!))

        phone.act("Inicio", tab = true)
        awaitMain("the drawer's downloads entry") { phone.node("Descargas") != null }
        phone.click("Descargas")
        // Mi biblioteca being gone shows the drawer's home has been left for the hub.
        awaitMain("the hub") { phone.node("Series") != null && phone.node("Mi biblioteca") == null }
        phone.act("M\u00fasica", tab = false)
        awaitMain("the songs") { phone.node(first.title) != null && phone.node(second.title) != null }
        // This clears the download worker's foreground service start, so the next started service
        // is the player's.
        shadowOf(app).clearStartedServices() // the download worker's foreground service
        phone.click(second.title)
        awaitMain("the player") { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        assertEquals("com.branodor.PLAY_PLAYLIST", intent.action)
        // Creating the service and calling startCommand with the captured intent makes it load the
        // playlist the way the system would.
        val service = Robolectric.buildService(MusicPlaybackService::class.java, intent).create().startCommand(0, 1)
        val player = service.get().player
        // The list starts at the song tapped (the player may already have moved on: the stub's files are short).
        assertEquals("file://" + files[1].path, player.getMediaItemAt(intent.getIntExtra("extra_start_index", -1)).localConfiguration?.uri.toString())
        service.destroy()

        phone.click("Artistas")
        awaitMain("its artist") { phone.node("Eliminar artista") != null && phone.node("Piedra Azul") != null }
        phone.click("Eliminar artista")
        awaitMain("the deletion") { phone.node("No hay m\u00fasica descargada") != null }
        // getById returns null for both songs once the artist has been deleted.
        assertEquals(listOf(null, null), runBlocking { listOf(first.id, second.id).map { dao.getById(it) } })
        // The downloaded files are also gone from disk.
        assertFalse(files.any { it.exists() })
        phone.close()
    }
}
