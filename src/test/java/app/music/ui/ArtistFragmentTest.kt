package app.music.ui

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The TV artist page: ArtistFragment with its Hilt ArtistViewModel shows a stub artist and its
 * songs, and a click on a song starts it on the activity's music player view model.
 */
@RunWith(RobolectricTestRunner::class)
class ArtistFragmentTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theArtistPageShowsItsSongsAndPlaysTheClickedOne() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, _, auth) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = ArtistFragment().apply { arguments = bundleOf("artistId" to "art-1") }
        host.show(fragment)
        fun texts() = views(fragment.requireView()).filterIsInstance<TextView>()
        awaitMain("the artist and its songs") { texts().map { it.text.toString() }.containsAll(listOf("Los Luceros", "Luna de Playa", "Baila Conmigo")) }
        assertTrue("Piedra Azul" !in texts().map { it.text.toString() })

        (texts().first { it.text.toString() == "Baila Conmigo" }.parent as View).performClick()
        val playing = fragment.songsViewModel.nowPlayingState.value
        assertEquals("can-m2", playing.currentSong?.id)
        assertEquals(listOf("can-m1", "can-m2"), playing.queue.map { it.id })
    }
}
