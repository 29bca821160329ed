package offline.series

import android.provider.Settings
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import api.SeriesApiUrls
import app.access.AccessChecker
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.initAppWorkManager
import com.branodor.app.awaitMain
import com.branodor.core.database.DatabaseModule
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.offline.data.model.DownloadRequest
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import offline.download.DownloadModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The series downloads screen's view model, built as the app's view-model provider builds it
 * (case 18), over an episode the app's DownloadManager fetched from the stub.
 */
@RunWith(RobolectricTestRunner::class)
class SeriesDownloadsViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aFinishedEpisodeIsListedBySeriesAndSeasonOpensAndIsDeleted() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
        val (prefs, _, auth, _, database) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("premium", "premium123")) } is Success)
        prefs.getPreferences().edit().putString("perfil_id", "p-prem-1").commit()

        val dao = DatabaseModule.moviesDao(database)
        val store = DownloadModule.settingsStore(app, dao, DownloadModule.workManager(app), prefs)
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
        val work = workManager.getWorkInfosByTag(id).get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        awaitMain("the episode's download") { workManager.getWorkInfoById(work.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)

        val viewModel = SeriesDownloadsViewModel(store, store, store, AccessChecker(app, store))
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        awaitMain("the finished episode") { viewModel.uiState.value.groupedCompleted.isNotEmpty() }
        val state = viewModel.uiState.value
        val episode = state.groupedCompleted.getValue("Altiplano").getValue("Temporada 1").single()
        assertEquals(id to "series-ser-1-t1-e1", episode.id to episode.contentId)
        assertTrue(state.active.isEmpty() && state.failed.isEmpty())
        val file = File(episode.localPath!!)
        assertTrue(file.length() > 0)

        // The file opens on this device: its row carries the token DownloadWorker made here.
        var opened: String? = null
        runBlocking { viewModel.guardedAction(episode) { opened = it.id } }
        assertEquals(id, opened)

        viewModel.deleteDownload(id)
        awaitMain("the deletion") { viewModel.uiState.value.groupedCompleted.isEmpty() }
        assertEquals(null, runBlocking { dao.getById(id) })
        assertFalse(file.exists())
    }
}
