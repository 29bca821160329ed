package app.library

import android.os.Looper
import android.provider.Settings
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.access.AccessChecker
import app.main.MainModule
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.initAppWorkManager
import com.branodor.app.awaitMain
import com.branodor.core.database.DatabaseModule
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.music.data.model.solicitudDescarga
import com.branodor.features.player.service.MusicPlaybackService
import java.io.File
import kotlinx.coroutines.runBlocking
import music.remote.DataSource
import musicdata.DataSourceWrapper
import offline.download.DownloadModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.SongListSource

/**
 * The offline music library: a song libre downloads through the app's DownloadManager is listed by
 * MusicViewModel (built as SwitchingProvider2 case 16 builds it) under its artist, and playing it hands
 * the downloaded file to MusicPlaybackService.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineMusicTest {
    @get:Rule val stub = StubServerRule()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aDownloadedSongIsListedAndPlaysFromItsFile(): Unit = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")

        val (prefs, api, auth, _, database) = appSession(app)
        assertTrue(auth.login(LoginRequest("libre", "libre123")) is Success)
        prefs.getPreferences().edit().putString("perfil_id", "p-libre-1").commit()
        val songs = (SongListSource(DataSourceWrapper(DataSource(api, ErrorHandler()))).getArtistSongs("art-2") as Success).data as List<SongModel>

        val store = DownloadModule.settingsStore(app, DatabaseModule.moviesDao(database), DownloadModule.workManager(app), prefs)
        val id = store.enqueueDownload(songs[0].solicitudDescarga())
        val workManager = WorkManager.getInstance(app)
        val work = workManager.getWorkInfosByTag(id).get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        awaitMain("the song download") { workManager.getWorkInfoById(work.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)

        // SwitchingProvider2 case 16: the context, the SettingsStore twice, the access checker over it, the controller.
        val controller = MainModule.playbackController(app)
        val viewModel = MusicViewModel(app, store, store, AccessChecker(app, store), controller)
        awaitMain("the library") { viewModel.uiState.value.allSongs.isNotEmpty() }
        val song = viewModel.uiState.value.displayedSongs.single()
        assertEquals(songs[0].id, song.contentId)
        assertEquals(mapOf(songs[0].artista to listOf(song)), viewModel.uiState.value.artistGroups)
        assertTrue(File(song.localPath!!).length() > 0)

        shadowOf(app).clearStartedServices() // the download worker's foreground service
        viewModel.playSongAt(viewModel.uiState.value.displayedSongs, 0, false)
        val intent = shadowOf(app).nextStartedService
        assertEquals("com.branodor.PLAY_PLAYLIST", intent.action)
        val service = Robolectric.buildService(MusicPlaybackService::class.java, intent).create().startCommand(0, 1)
        val player = service.get().player
        assertEquals(1, player.mediaItemCount)
        assertEquals("file://" + song.localPath, player.getMediaItemAt(0).localConfiguration?.uri.toString())
        awaitMain("the playing song") { viewModel.uiState.value.currentSong == song }
        service.destroy()
    }
}
