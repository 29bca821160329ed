package app.player2

import app.main.MainModule
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.player.service.MusicPlaybackService
import kotlinx.coroutines.runBlocking
import music.remote.DataSource
import musicdata.DataSourceWrapper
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
import java.io.RandomAccessFile

/**
 * The music player: PlayerViewModel (SwitchingProvider2: the PlaybackController MainModule provides) plays an
 * artist's songs from the stub; the intent the controller sends starts MusicPlaybackService, whose player and
 * shared flows the view model and controller then follow.
 */
@RunWith(RobolectricTestRunner::class)
class MusicPlaybackTest {
    @get:Rule val stub = StubServerRule()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aSongListPlaysThroughTheService() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, api, auth) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)
        val result = runBlocking { SongListSource(DataSourceWrapper(DataSource(api, ErrorHandler()))).getArtistSongs("art-2") }
        val songs = (result as Success).data as List<SongModel>

        val controller = MainModule.playbackController(app)
        val viewModel = PlayerViewModel(controller)
        viewModel.playSongs(false, songs)

        val intent = shadowOf(app).nextStartedService
        assertEquals("com.branodor.PLAY_PLAYLIST", intent.action)
        val service = Robolectric.buildService(MusicPlaybackService::class.java, intent).create().startCommand(0, 1)
        val player = service.get().player
        assertEquals(songs.map { it.audioUrl }, (0 until player.mediaItemCount).map { player.getMediaItemAt(it).localConfiguration?.uri.toString() })
        assertEquals(songs.map { it.titulo }, (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaMetadata.title })
        assertEquals(songs[0].audioUrl, controller.currentTrackFlow.value)
        assertEquals(songs[0], viewModel.nowPlayingState.value.currentSong)

        // A song of the same queue is a seek in the running service; the player's listener moves the index.
        viewModel.playSong(songs[1], songs)
        awaitMain("the second song") { controller.currentIndexFlow.value == 1 }
        assertEquals(songs[1].audioUrl, controller.currentTrackFlow.value)
        assertEquals(songs[1], viewModel.nowPlayingState.value.currentSong)

        viewModel.stop()
        assertEquals(0, player.mediaItemCount)
        assertEquals(null, controller.currentTrackFlow.value)
        service.destroy()
    }

    /**
     * The audio and video caches MainModule provides drop their least recently used spans: spans that start in a
     * file's first 16 MiB keep under 256 MiB, the rest under 500 MiB. The span files are sparse.
     */
    @Test
    fun theCachesDropTheirOldestSpansPastTheirLimits() {
        val app = RuntimeEnvironment.getApplication()
        for (cache in listOf(MainModule.audioCache(app), MainModule.videoCache(app))) {
            for (i in 0 until 20) {
                for ((position, length) in listOf(0L to (16L shl 20), (16L shl 20) to (32L shl 20))) {
                    val hole = cache.startReadWrite("media-$i", position, length)!!
                    val file = cache.startFile("media-$i", position, length)
                    RandomAccessFile(file, "rw").use { it.setLength(length) }
                    cache.commitFile(file, length)
                    cache.releaseHoleSpan(hole)
                }
            }
            val spans = cache.keys.flatMap { cache.getCachedSpans(it) }
            assertEquals(16, spans.count { it.position == 0L })
            assertEquals(15, spans.count { it.position != 0L })
            cache.release()
        }
    }
}
