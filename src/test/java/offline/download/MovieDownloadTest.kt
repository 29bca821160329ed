package offline.download

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.branodor.app.BranoDorApp
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.deviceOnline
import com.branodor.app.playUntil
import com.branodor.app.signInProfile
import com.branodor.core.database.DatabaseModule
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.ui.mobile.PlayerActivity
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A movie card's Descargar in the movies list goes through the app's DownloadManager and WorkManager (the app's own
 * Hilt worker factory) to DownloadWorker: the stub's file lands on disk, the row ends COMPLETED with the device-bound
 * token and the card shows it; the downloads hub's Películas lists it, it plays from its file on this device only and is
 * deleted with it.
 */
@RunWith(RobolectricTestRunner::class)
class MovieDownloadTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aMovieDownloadedFromItsCardIsListedPlaysFromItsFileAndIsDeleted() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
        deviceOnline()
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val (_, _, _, _, database) = appSession(app)
        val dao = DatabaseModule.moviesDao(database)

        val phone = Phone()
        awaitMain("the section bar") { phone.node("Inicio") != null }
        phone.act("Pel\u00edculas", tab = true)
        awaitMain("the movies") { phone.node("Acci\u00f3n") != null }
        phone.click("Acci\u00f3n")
        awaitMain("the genre's movie") { phone.node("El Puerto Olvidado") != null && phone.node("Noche de Risas") == null }
        // The card's waiting spinner never stops, which would keep the looper busy: the home is back before it shows.
        phone.click("Descargar")
        phone.click("Inicio")
        val workManager = WorkManager.getInstance(app)
        val queued = { runBlocking { dao.getByContentId("pel-1") }.singleOrNull()?.let { workManager.getWorkInfosByTag(it.id).get().singleOrNull() } }
        awaitMain("the download's work") { queued() != null }
        val work = queued()!!
        val id = runBlocking { dao.getByContentId("pel-1") }.single().id
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        awaitMain("the download") { workManager.getWorkInfoById(work.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        val row = runBlocking { dao.getById(id) }!!
        assertEquals("COMPLETED" to 100, row.status to row.progressPercent)
        val file = File(row.localPath!!)
        assertEquals("El Puerto Olvidado_$id.mp4", file.name)
        assertEquals(row.fileSizeBytes, file.length())
        assertTrue(String(file.readBytes(), Charsets.ISO_8859_1).contains("pelicula-pel-1"))
        val expected = MessageDigest.getInstance("SHA-256").digest("p-prem-1pel-1device-42".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(expected, row.securityToken)
        phone.act("Pel\u00edculas", tab = true)
        awaitMain("the card's mark") { phone.node("Descargado") != null }

        phone.click("Inicio")
        awaitMain("the drawer's downloads entry") { phone.node("Descargas") != null }
        phone.click("Descargas")
        awaitMain("the hub") { phone.node("Series") != null && phone.node("Mi biblioteca") == null }
        phone.act("Pel\u00edculas", tab = false)
        awaitMain("the downloaded movie") { phone.node("Pel\u00edculas descargadas") != null && phone.node("El Puerto Olvidado") != null }
        // The row's buttons carry no label: play, then delete.
        val buttons = { phone.nodes().let { all -> all.drop(all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "El Puerto Olvidado" } }) }.filter { SemanticsActions.OnClick in it.config } }
        // On another device the file's token doesn't match: it doesn't play, a message says why.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-99")
        buttons()[0].config[SemanticsActions.OnClick].action!!()
        awaitMain("the refusal") { phone.node("Archivo no autorizado") != null }
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
        buttons()[0].config[SemanticsActions.OnClick].action!!()
        awaitMain("the player") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        val config = intent.getParcelableExtra<PlayerConfig>("player_config")!!
        assertEquals("file://${file.path}" to "pel-1", config.url to config.contentId)
        // The player plays the file: its position runs, with no error.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        val viewModel = player.get().viewModel
        playUntil("the file playing") { (viewModel.playerFlow.value?.currentPosition ?: 0L) > 1_000L }
        assertEquals(null to null, viewModel.playerFlow.value!!.playerError to viewModel.state.value.error)
        player.pause().stop().destroy()

        buttons()[1].config[SemanticsActions.OnClick].action!!()
        awaitMain("the deletion") { phone.node("No hay pel\u00edculas descargadas") != null }
        assertFalse(file.exists())
        phone.close()
    }
}
