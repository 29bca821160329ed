/*
 * Signs libre in on the stub, builds a playlist through SongListSource over the session's api,
 * then shows SongsFragment for that playlist's id in a TV test host and reads the texts and the
 * list under its view. The playlist is built and filled inside runBlocking before the fragment
 * exists, so the stub already holds both songs when the screen loads. The screen loads
 * asynchronously, so awaitMain waits for a song title before the rows are counted.
 */
package app.music.ui

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.music.data.model.PlaylistModel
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
import usecase.SongListSource

/**
 * The TV playlist screen: SongsFragment with its Hilt PlaylistDetailViewModel shows the songs of a
 * playlist the signed-in user made on the stub.
 */
@RunWith(RobolectricTestRunner::class)
class SongsFragmentTest {
    @get:Rule val stub = StubServerRule()

    /**
     * load() is read as Success and its data is cast to List<PlaylistModel>, an unchecked generic
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun aPlaylistShowsItsSongs() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, api, auth) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)
        val source = SongListSource(DataSourceWrapper(DataSource(api, ErrorHandler())))
        val playlist = runBlocking {
            // createPlaylist gives back no id here, so the playlist is found again by reloading;
            // single fails if no playlist, or more than one, is named "Noche".
            source.createPlaylist("Noche", "")
            val made = ((source.load() as Success).data as List<PlaylistModel>).single { it.nombre == "Noche" }
            // Two songs are added, which is the row count checked once the screen shows.
            source.addSongToPlaylist(made.id, "can-m1")
            source.addSongToPlaylist(made.id, "can-m5")
            made
        }

        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        // The id travels in the fragment's arguments under "playlistId".
        val fragment = SongsFragment().apply { arguments = bundleOf("playlistId" to playlist.id) }
        host.show(fragment)
        // A local function that walks the view tree on every call, so it sees texts bound after
        // the data arrives.
        fun shown() = views(fragment.requireView()).filterIsInstance<TextView>().map { it.text.toString() }
        awaitMain("the playlist's songs") { "Viento del Sur" in shown() }

        // single fails if the screen holds no RecyclerView or more than one.
        val list = views(fragment.requireView()).filterIsInstance<RecyclerView>().single()
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue("Luna de Playa" in shown())
        // The playlist's own name shows alongside its songs.
        assertTrue("Noche" in shown())
    }
}
