/*
 * Enqueues an episode download directly through the app's download store, with series name, season
 * and episode number. WorkManager's test driver then releases its constraints, and the test waits
 * for the work to succeed and reads the file path from the stored row. It then walks the phone UI
 * from the drawer's Descargas through the hub's Series, the series, the season and the episode.
 * Tapping the episode must start the player on that local file, and deleting it must remove both
 * the database row and the file.
 */
package offline.series

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import api.SeriesApiUrls
import com.branodor.app.BranoDorApp
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import com.branodor.core.database.DatabaseModule
import com.branodor.features.offline.data.model.DownloadRequest
import com.branodor.features.player.data.model.PlayerConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import offline.download.DownloadModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home drawer's Descargas opens the downloads hub, whose Series lists an episode the app's DownloadManager
 * fetched from the stub by series and season: it plays from its file and is deleted with it.
 */
@RunWith(RobolectricTestRunner::class)
class SeriesDownloadsScreenTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aFinishedEpisodeIsListedBySeriesAndSeasonPlaysAndIsDeleted() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        // ANDROID_ID is fixed before the download runs and left unchanged, so the episode is later
        // played on the same device value it was downloaded under.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val (prefs, _, _, _, database) = appSession(app)
        // The store is built from the same modules the app uses, over the session's preferences
        // and database, so the row it writes is the one the downloads hub reads.
        val store = DownloadModule.settingsStore(app, DatabaseModule.moviesDao(database), DownloadModule.workManager(app), prefs)
        // enqueueDownload returns the row id, which is also the tag its WorkManager request
        // carries, as the lookup below relies on.
        val id = runBlocking {
            store.enqueueDownload(
                DownloadRequest(
                    contentId = "series-ser-1-t1-e1", contentType = "EPISODE", title = "Episodio 1", subtitle = null,
                    posterUrl = "", downloadUrl = SeriesApiUrls.buildDownloadUrl(1, 1, "ser-1"),
                    seriesName = "Altiplano", seasonNumber = 1, episodeNumber = 1,
                )
            )
        }
        val workManager = WorkManager.getInstance(app)
        // single() right after enqueueing means the tag must match exactly one request.
        val work = workManager.getWorkInfosByTag(id).get().single()
        // Under WorkManager's test setup, constrained work does not start until the test driver
        // reports its constraints as met.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        awaitMain("the episode's download") { workManager.getWorkInfoById(work.id).get()!!.state.isFinished }
        // isFinished is also true for failed and cancelled work, hence the separate check for
        // SUCCEEDED.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        // Both !! fail the test if the row vanished or has no local path after a successful
        // download.
        val file = File(runBlocking { DatabaseModule.moviesDao(database).getById(id) }!!.localPath!!)

        val phone = Phone()
        awaitMain("the drawer's downloads entry") { phone.node("Descargas") != null }
        phone.click("Descargas")
        // The hub is recognised by its movies tab with Mi biblioteca gone, so the wait can't pass
        // while the home screen is still up.
        awaitMain("the hub") { phone.node("Pel\u00edculas") != null && phone.node("Mi biblioteca") == null }
        // The hub counts the finished downloads of each type.
        awaitMain("the series count") { phone.node("Series")!!.config[SemanticsProperties.Text].map { it.text } == listOf("Series", "1") }
        phone.click("Series")
        // The series is listed under its seriesName from the request, not its content id.
        awaitMain("the series") { phone.node("Series descargadas") != null && phone.node("Altiplano") != null }
        phone.click("Altiplano")
        awaitMain("its season") { phone.node("Temporada 1") != null }
        phone.click("Temporada 1")
        awaitMain("its episode") { phone.node("Episodio 1") != null }
        // The file opens on this device (its row carries the token DownloadWorker made here): it plays from the disk.
        phone.click("Episodio 1")
        awaitMain("the player") { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent that was only peeked at above, and player_config
        // holds the PlayerConfig parcel.
        val config = shadowOf(app).nextStartedActivity.getParcelableExtra<PlayerConfig>("player_config")!!
        assertEquals("file://${file.path}" to "series-ser-1-t1-e1", config.url to config.contentId)

        // The delete control is found by a label that includes the episode title.
        phone.click("Eliminar Episodio 1")
        awaitMain("the deletion") { phone.node("Episodio 1") == null }
        // getById gives null once the row is deleted.
        assertEquals(null, runBlocking { DatabaseModule.moviesDao(database).getById(id) })
        assertFalse(file.exists())
        phone.close()
    }
}
