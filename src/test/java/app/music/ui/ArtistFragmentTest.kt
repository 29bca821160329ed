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
import org.robolectric.shadows.ShadowDialog

/**
 * The TV artist page: ArtistFragment with its Hilt ArtistViewModel shows a stub artist and its
 * songs, and a click on a song starts it on the activity's music player view model; the play button keeps telling
 * the list's state when a favourite from a song's options rebuilds it.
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

        // The artist's list plays, so its button offers the pause, also once a favourite rebuilds the buttons.
        fun playAll() = texts().single { it.text.toString() in listOf("Reproducir todo", "Pausar", "Continuar") }.text.toString()
        awaitMain("the play button's state") { playAll() != "Reproducir todo" }
        val label = playAll()
        val row = generateSequence(texts().first { it.text.toString() == "Luna de Playa" } as View) { it.parent as? View }.first { it.isLongClickable }
        row.performLongClick()
        val favourite = views(ShadowDialog.getLatestDialog()!!.window!!.decorView).filterIsInstance<TextView>().single { it.text == "Agregar a favoritos" }
        generateSequence(favourite as View) { it.parent as? View }.first { it.isClickable }.performClick()
        awaitMain("the favourite") { fragment.artistViewModel.uiStateFlow.value.songs.first { it.id == "can-m1" }.esFavorito }
        assertEquals(label, playAll())
    }
}
