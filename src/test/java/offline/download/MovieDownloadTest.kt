package offline.download

import android.os.Looper
import android.provider.Settings
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.initAppWorkManager
import com.branodor.core.database.DatabaseModule
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.offline.data.model.DownloadRequest
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A movie download from DownloadManager (the app's SettingsStore) through WorkManager, with the
 * app's own Hilt worker factory, to DownloadWorker: the stub's file lands on disk and the row ends
 * COMPLETED with the device-bound token.
 */
@RunWith(RobolectricTestRunner::class)
class MovieDownloadTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aMovieDownloadEndsAsACompleteFileWithItsDeviceToken() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")

        val (prefs, api, repository, _, database) = appSession(app)
        assertTrue(repository.login(LoginRequest("premium", "premium123")) is Success)
        prefs.getPreferences().edit().putString("perfil_id", "p-prem-1").commit()

        val dao = DatabaseModule.moviesDao(database)
        val store = DownloadModule.settingsStore(app, dao, DownloadModule.workManager(app), prefs)
        val id = store.enqueueDownload(
            DownloadRequest(
                contentId = "pel-1",
                contentType = "MOVIE",
                title = "El Puerto Olvidado",
                subtitle = null,
                posterUrl = "",
                downloadUrl = "https://vod.example/api/peliculas/pel-1/download",
            )
        )

        val workManager = WorkManager.getInstance(app)
        val work = workManager.getWorkInfosByTag(id).get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        var state = work.state
        repeat(400) {
            if (state.isFinished) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
            state = workManager.getWorkInfoById(work.id).get()!!.state
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)

        val row = dao.getById(id)!!
        assertEquals("COMPLETED", row.status)
        assertEquals(100, row.progressPercent)
        val file = File(row.localPath!!)
        assertEquals("El Puerto Olvidado.mp4", file.name)
        assertEquals(row.fileSizeBytes, file.length())
        assertTrue(String(file.readBytes(), Charsets.ISO_8859_1).contains("pelicula-pel-1"))
        val expected = MessageDigest.getInstance("SHA-256").digest("p-prem-1pel-1device-42".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(expected, row.securityToken)
    }
}
