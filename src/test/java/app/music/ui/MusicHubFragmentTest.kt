/*
 * Shows MusicHubFragment in a TvAuthTestHost after the free account logs in and creates one
 * playlist through the API. It checks the three artist cards of the hub grid and that a card click
 * hands the artist id to onItemClick. It also checks that the Explorar tab reveals a grid with the
 * create entry followed by the profile's playlist. Views are found by walking the fragment's tree
 * with views() and by tags, and awaitMain polls while the view model loads.
 */
package app.music.ui

import android.view.View
import android.widget.TextView
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
import app.grid.KeyNavGridView
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.initAppWorkManager
import com.branodor.core.network.api.dto.music.CreatePlaylistRequestDto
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

/** The TV music hub, MusicHubFragment over its Hilt ZennoTecViewModel, against the stub, signed in as libre. */
@RunWith(RobolectricTestRunner::class)
class MusicHubFragmentTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theHubShowsTheArtistsAndPlaylistsAndAClickedArtistIsHandedOn() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        val session = appSession(app)
        assertTrue(runBlocking { session.auth.login(LoginRequest("libre", "libre123")) } is Success)
        // Created before the fragment is shown, so the playlist grid has to load it from the
        // server; descripcion is sent as null.
        runBlocking { session.api.crearMusicaPlaylist(CreatePlaylistRequestDto(nombre = "Para correr", descripcion = null)) }
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()

        val clicked = ArrayList<String>()
        // The listener is set before show, so the card click below is recorded.
        val fragment = MusicHubFragment().apply { onItemClick = { clicked.add(it) } }
        host.show(fragment)
        // The artist cards of the hub grid itself (the recent artists row holds its own).
        val artistCards = {
            views(fragment.requireView()).filterIsInstance<SelectableTileView>().filter { it.parent is KeyNavGridView }
        }
        awaitMain("artist cards") { artistCards().size == 3 }
        assertEquals(listOf("Los Luceros", "Piedra Azul", "Warmi"), artistCards().map { it.titleText.text.toString() })

        // The third card, Warmi, is handed on as art-3.
        artistCards()[2].performClick()
        assertEquals(listOf("art-3"), clicked)

        // The Explorar tab shows the playlist grid: the create entry, then the profile's playlists.
        views(fragment.requireView()).first { it.tag == HomeSection.EXPLORAR }.performClick()
        // Looked up again on each call, since the grid's contents change after the tab switch.
        val playlistGrid = { views(fragment.requireView()).first { it.tag == "content_grid" } as KeyNavGridView }
        // Waits for the playlist's text, because the playlists load after the tab is selected.
        awaitMain("the playlist grid") { views(playlistGrid()).any { it is TextView && it.text.toString() == "Para correr" } }
        assertEquals(View.VISIBLE, playlistGrid().visibility)
        assertEquals(
            listOf("+ Nueva playlist", "Para correr"),
            views(playlistGrid()).filterIsInstance<TextView>().map { it.text.toString() },
        )
    }
}
