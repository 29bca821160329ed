package app.library

import android.provider.Settings
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import com.branodor.core.database.DatabaseModule
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.music.data.model.solicitudDescarga
import com.branodor.features.player.service.MusicPlaybackService
import java.io.File
import kotlinx.coroutines.runBlocking
import music.remote.DataSource
import musicdata.DataSourceWrapper
import offline.download.DownloadModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.SongListSource

/**
 * The offline music library: a song the app's DownloadManager fetched is listed in the downloads hub's Música by
 * MusicViewModel, plays from its file in MusicPlaybackService, and leaves with its artist's delete button.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineMusicTest {
    @get:Rule val stub = StubServerRule()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aDownloadedSongIsListedPlaysFromItsFileAndIsDeletedWithItsArtist() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        signInProfile("libre", "libre123", "p-libre-1", "1111")
        val (prefs, api, _, _, database) = appSession(app)
        val songs = runBlocking { (SongListSource(DataSourceWrapper(DataSource(api, ErrorHandler()))).getArtistSongs("art-2") as Success).data as List<SongModel> }
        val store = DownloadModule.settingsStore(app, DatabaseModule.moviesDao(database), DownloadModule.workManager(app), prefs)
        val id = runBlocking { store.enqueueDownload(songs[0].solicitudDescarga()) }
        val workManager = WorkManager.getInstance(app)
        val work = workManager.getWorkInfosByTag(id).get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        awaitMain("the song download") { workManager.getWorkInfoById(work.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        val file = File(runBlocking { DatabaseModule.moviesDao(database).getById(id) }!!.localPath!!)

        val phone = Phone()
        awaitMain("the drawer's downloads entry") { phone.node("Descargas") != null }
        phone.click("Descargas")
        awaitMain("the hub") { phone.node("M\u00fasica") != null && phone.node("Mi biblioteca") == null }
        // The hub's Música, not the section bar's tab of that name.
        phone.nodes().first { it.config.getOrNull(SemanticsProperties.Role) != Role.Tab && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "M\u00fasica" } }
            .config[SemanticsActions.OnClick].action!!()
        awaitMain("the song") { phone.node(songs[0].titulo) != null }
        shadowOf(app).clearStartedServices() // the download worker's foreground service
        phone.click(songs[0].titulo)
        awaitMain("the player") { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        assertEquals("com.branodor.PLAY_PLAYLIST", intent.action)
        val service = Robolectric.buildService(MusicPlaybackService::class.java, intent).create().startCommand(0, 1)
        assertEquals("file://" + file.path, service.get().player.getMediaItemAt(0).localConfiguration?.uri.toString())
        service.destroy()

        phone.click("Artistas")
        awaitMain("its artist") { phone.node("Eliminar artista") != null && phone.node(songs[0].artista!!) != null }
        phone.click("Eliminar artista")
        awaitMain("the deletion") { phone.node("No hay m\u00fasica descargada") != null }
        assertEquals(null, runBlocking { DatabaseModule.moviesDao(database).getById(id) })
        assertFalse(file.exists())
        phone.close()
    }
}
