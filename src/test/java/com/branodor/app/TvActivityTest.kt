/*
 * Drives TvActivity under Robolectric against the stub server, with the free account's first
 * profile signed in before each test, so the activity skips its login and opens the home fragment
 * tagged "tv_main". Each test acts on that home through its side menu, key events, clicks and
 * dialogs, then polls the main looper with awaitMain until the right fragment fills the home's
 * content container or the views show the expected text. Some tests also check what the player
 * view model holds, which service intent was sent, or what the server stores. StubServerRule
 * starts a new stub for every test.
 */
package com.branodor.app

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.auth.tv.TvLoginFragment
import app.auth.tv.views
import app.music.ui.ArtistFragment
import app.music.ui.CoverCardView
import app.music.ui.HomeSection
import app.music.ui.MiniPlayerView
import app.music.ui.MusicHubFragment
import app.music.ui.SongsFragment
import app.movies.ui.MoviesFragment
import app.player2.PlayerViewModel
import app.tv.ui.HeroGridFragment
import app.tv.ui.MenuDefaults
import app.tv.ui.VoiceSearchFragment
import app.ui2.HomeFragment
import com.branodor.core.network.api.dto.music.AddSongToPlaylistRequestDto
import com.branodor.core.network.api.dto.music.CreatePlaylistRequestDto
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The TV start: TvActivity with a signed-in profile goes through its start screen to the home. */
@RunWith(RobolectricTestRunner::class)
class TvActivityTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var activity: TvActivity
    private lateinit var home: HomeFragment

    @Before
    fun start() {
        // The sign-in comes before the activity is built, so TvActivity finds a saved session and
        // goes to the home; without one it shows the login fragment tagged "tv_login".
        signInLibreProfile()
        activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        // The wait covers the view as well as the tag, because the fragment can be added before
        // its view exists, and the tests read home views such as sidebarView and searchBar.
        awaitMain("home") { (activity.supportFragmentManager.findFragmentByTag("tv_main") as? HomeFragment)?.view != null }
        home = activity.supportFragmentManager.findFragmentByTag("tv_main") as HomeFragment
    }

    /**
     * Gives the section now in the home's content slot, or null while none is attached; the tests
     * tell which screen is showing by its type.
     */
    private fun content() = home.childFragmentManager.findFragmentById(R.id.content_container)

    @Test
    fun theHomeShowsTheFeedAndTheSideMenuOpensASection() {
        // Waiting for the feed first means the menu click acts on a home that has finished
        // starting, and the next wait then shows that the click, not the start, swapped the
        // content.
        awaitMain("home feed") { content() is HeroGridFragment }
        // The menu entry is found by its MOVIES item rather than by its text, and its container
        // view is clicked, as a remote's select would do.
        home.sidebarView.menuItems.first { it.entry.item == MenuDefaults.MOVIES }.container!!.performClick()
        awaitMain("movies") { content() is MoviesFragment }
    }

    @Test
    fun upFromTheFirstRowShowsTheSearchBarWhoseClickOpensTheSearch() {
        // The key is only sent once the grid holds items, so a first row exists to press up from.
        awaitMain("home feed") { ((content() as? HeroGridFragment)?.grid?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.GONE, home.searchBar.visibility)
        (content() as HeroGridFragment).grid.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        // isShown is true only when the bar and every ancestor are visible, so this proves the bar
        // is really on screen and also has focus.
        awaitMain("the search bar, focused") { home.searchBar.isShown && home.searchBar.isFocused }
        home.searchBar.performClick()
        awaitMain("search") { content() is VoiceSearchFragment }
    }

    @Test
    fun aSongPlayedFromAnArtistShowsTheMusicBarWhosePausePausesIt() {
        home.openArtist("art-1")
        // Reads the artist fragment's text views again on every poll, so each check sees the views
        // of that moment; it is empty while another section is in the slot.
        fun texts() = (content() as? ArtistFragment)?.view?.let { v -> views(v).filterIsInstance<TextView>() }.orEmpty()
        awaitMain("the artist's songs") { texts().any { it.text == "Luna de Playa" } }
        // single() also asserts that the home holds exactly one mini player.
        val bar = views(home.requireView()).filterIsInstance<MiniPlayerView>().single()
        assertFalse(bar.isShown)
        texts().single { it.text == "Reproducir todo" }.performClick()
        // The bar counts as playing when its button shows the pause glyph "❚❚"; once paused it
        // shows "▶".
        awaitMain("the music bar") { bar.isShown && bar.titleView.text == "Luna de Playa" && bar.playButton.text == "❚❚" }

        bar.playButton.performClick()
        awaitMain("paused") { bar.playButton.text == "▶" }
        // The view model must agree with the button, so the pause is checked beyond the label.
        assertFalse(home.playerViewModel.nowPlayingState.value.isPlaying)
        // generateSequence keeps taking nextStartedService until it returns null, so last() is the
        // newest service intent, which must carry the PAUSE action.
        assertEquals("com.branodor.PAUSE", generateSequence { shadowOf(activity.application).nextStartedService }.last().action)
    }

    @Test
    fun loggingOutFromTheMenuGoesBackToTheLogin() {
        // Opens the LOGOUT section directly on the home rather than through a menu click.
        home.showSection(MenuDefaults.LOGOUT)
        awaitMain("login") { activity.supportFragmentManager.findFragmentByTag("tv_login") is TvLoginFragment }
    }

    /**
     * On a 1080p TV: a playlist of the hub opens its songs beside its panel (cover, name, count),
     * whose buttons play the songs, rename the playlist and delete it; back on the hub, each shows.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun aPlaylistClickInTheMusicHubOpensItsSongsBesideItsPanel() {
        // Builds the API as the app does, reading the session that signInLibreProfile saved, so
        // the playlist belongs to the signed-in profile before the hub loads.
        val api = appSession(activity.application).api
        runBlocking {
            api.crearMusicaPlaylist(CreatePlaylistRequestDto(nombre = "Noche", descripcion = null))
            // single() expects the new playlist to be the profile's only one; the song "can-m5"
            // added to it is what the panel later counts as "1 canción".
            api.agregarCancionPlaylist(api.getMusicaPlaylists().playlists!!.single().id!!, AddSongToPlaylistRequestDto("can-m5"))
        }
        home.showSection(MenuDefaults.MUSIC)
        awaitMain("the music hub") { content()?.view != null }
        // Opens the hub's EXPLORAR section, found by its view tag, where the playlist cards are
        // listed.
        views(content()!!.requireView()).first { it.tag == HomeSection.EXPLORAR }.performClick()
        // Looks the card up by title anew on each call and gives null when it is absent, so the
        // same lambda waits for a card and proves one is gone.
        val card = { name: String -> views(content()!!.requireView()).filterIsInstance<CoverCardView>().firstOrNull { it.titleView.text == name } }
        awaitMain("the hub's playlist") { card("Noche") != null }
        card("Noche")!!.performClick()
        awaitMain("the playlist's songs") {
            (content() as? SongsFragment)?.view?.let { v -> views(v).any { it is TextView && it.text == "Viento del Sur" } } == true
        }
        // panel() reads the text views beside the song list each time it is called, so it reflects
        // a rename; press() clicks the first one with that label.
        fun panel() = views((content() as SongsFragment).sidePanel!!).filterIsInstance<TextView>()
        fun press(label: String) = panel().first { it.text == label }.performClick()
        assertTrue(panel().map { it.text.toString() }.containsAll(listOf("Noche", "1 canción")))
        press("Reproducir todo")
        // Playback is checked through the activity-scoped PlayerViewModel: the current song must
        // be the one added to the playlist.
        assertEquals("Viento del Sur", ViewModelProvider(activity)[PlayerViewModel::class.java].nowPlayingState.value.currentSong?.titulo)

        press("Editar playlist")
        // The rename dialog is the most recently shown one; its first EditText holds the name.
        val edit = ShadowDialog.getLatestDialog() as AlertDialog
        views(edit.window!!.decorView).filterIsInstance<EditText>().first().setText("Noche larga")
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain("the new name") { panel().any { it.text == "Noche larga" } }
        activity.onBackPressed()
        // Back returns to the hub, which must now list the new name and no longer the old one.
        awaitMain("the hub's new name") { content() is MusicHubFragment && card("Noche larga") != null && card("Noche") == null }
        card("Noche larga")!!.performClick()
        awaitMain("its panel") { (content() as? SongsFragment)?.sidePanel?.let { p -> views(p).any { it is TextView && it.text == "Eliminar playlist" } } == true }
        press("Eliminar playlist")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain("the hub without it") {
            content() is MusicHubFragment && views(content()!!.requireView()).any { it is TextView && it.text == "+ Nueva playlist" } && card("Noche larga") == null
        }
        // The server must agree that the profile has no playlists left.
        assertTrue(runBlocking { api.getMusicaPlaylists() }.playlists.orEmpty().isEmpty())
    }

    @Test
    fun threeIdleMinutesOpenTheScreensaverThatAKeyCloses() {
        // Runs three minutes of Robolectric's clock with no input; idleFor runs every task due in
        // that span, including the idle timer that starts the screensaver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ScreenSaverActivity::class.java.name, intent.component?.className)
        // The screensaver is built from the same intent the activity started it with, as the
        // system would do.
        val saver = Robolectric.buildActivity(ScreenSaverActivity::class.java, intent).setup().get()
        saver.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        // Any key ends the screensaver; isFinishing shows that finish was called.
        assertTrue(saver.isFinishing)
    }
}
