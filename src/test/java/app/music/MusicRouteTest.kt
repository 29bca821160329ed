/*
 * Walks the phone app's music section through the Phone driver after signing in a premium profile.
 * Checks use node texts, the intents the app starts as services and the queue in LazyValueHolder.
 * The first test filters the hub by genre from a dialog and opens an artist. It scrolls to and
 * plays a song, then drives next and pause from the home screen's playing bar. The second test
 * creates a one-song playlist through the API before the UI starts. The hub's Playlists view must
 * then load that playlist from the server, and playing it queues its single song.
 */
package app.music

import androidx.compose.ui.semantics.SemanticsActions
import app.diagnostics.LazyValueHolder
import app.player.ui.click
import com.branodor.app.BranoDorApp
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import com.branodor.core.network.api.dto.music.AddSongToPlaylistRequestDto
import com.branodor.core.network.api.dto.music.CreatePlaylistRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The section bar's "Música" opens music_browse (the hub over the Hilt ZennoTecViewModel) against the stub: an artist or a
 * playlist opens its screen, whose song plays on the music player; back home, the playing bar skips and pauses it.
 */
@RunWith(RobolectricTestRunner::class)
class MusicRouteTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun anArtistOfTheHubOpensAndItsSongPlays() {
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val phone = Phone()
        // Each step waits for its target node before clicking, since each screen fills in after it
        // opens.
        awaitMain("the section bar's music entry") { phone.node("Música") != null }
        phone.click("Música")
        awaitMain("the hub's artists") { phone.node("Piedra Azul") != null && phone.node("Los Luceros") != null }
        // A genre narrows the artists, and Todos shows them all again.
        phone.click("G\u00e9neros  \u25be")
        awaitMain("the genres") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog()!!.window!!.decorView.click("Cumbia")
        // Both nodes are checked, so the wait ends only once Cumbia has dropped Piedra Azul and
        // kept Los Luceros.
        awaitMain("the genre's artists") { phone.node("Piedra Azul") == null && phone.node("Los Luceros") != null }
        phone.click("Todos")
        awaitMain("all the artists again") { phone.node("Piedra Azul") != null }
        phone.click("Los Luceros")
        // The song count text marks the artist screen as loaded.
        awaitMain("the artist") { phone.node("2 canciones") != null }
        // The list scrolls to the artist's second song, which starts the artist's songs from its place.
        phone.nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(2)
        awaitMain("the second song") { phone.node("Baila Conmigo") != null }
        phone.click("Baila Conmigo")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // Start index 1 is Baila Conmigo's place in the artist's two songs, so Luna de Playa stays
        // in the queue ahead of it.
        assertEquals("com.branodor.PLAY_PLAYLIST" to 1, intent.action to intent.getIntExtra("extra_start_index", -1))
        assertEquals(listOf("Luna de Playa", "Baila Conmigo"), LazyValueHolder.playlist.map { it.title })
        // Going home brings up the playing bar with its Siguiente and Pausar controls.
        phone.click("Inicio")
        awaitMain("the playing bar") { phone.node("Siguiente") != null }
        // nextStartedService hands out started intents one at a time in order, so each check reads
        // the one started by the click before it.
        val services = shadowOf(RuntimeEnvironment.getApplication())
        phone.click("Siguiente")
        assertEquals("com.branodor.NEXT", services.nextStartedService.action)
        phone.click("Pausar")
        // The bar's Pausar node disappears once paused, which is what the wait watches.
        awaitMain("the paused song's bar to go") { phone.node("Pausar") == null }
        assertEquals("com.branodor.PAUSE", services.nextStartedService.action)
        phone.close()
    }

    @Test
    fun aPlaylistOfTheHubOpensAndItsSongPlays() {
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val api = appSession(RuntimeEnvironment.getApplication() as BranoDorApp).api
        // Set up on the server before Phone starts, so the hub has to load the playlist rather
        // than the UI creating it.
        runBlocking {
            api.crearMusicaPlaylist(CreatePlaylistRequestDto("Para el viaje"))
            // The playlist's id is found by name; single fails if more than one playlist has that
            // name.
            val id = api.getMusicaPlaylists().playlists!!.single { it.nombre == "Para el viaje" }.id!!
            api.agregarCancionPlaylist(id, AddSongToPlaylistRequestDto("can-m3"))
        }
        val phone = Phone()
        awaitMain("the section bar's music entry") { phone.node("Música") != null }
        phone.click("Música")
        awaitMain("the hub") { phone.node("Playlists") != null }
        phone.click("Playlists")
        awaitMain("the playlist") { phone.node("Para el viaje") != null }
        phone.click("Para el viaje")
        awaitMain("its song") { phone.node("Ruido Blanco") != null }
        phone.click("Ruido Blanco")
        // The queue holds only the playlist's one song.
        assertEquals(listOf("Ruido Blanco"), LazyValueHolder.playlist.map { it.title })
        phone.close()
    }
}
