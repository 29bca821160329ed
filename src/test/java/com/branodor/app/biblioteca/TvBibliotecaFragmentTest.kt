/*
 * Signs in to the stub as libre and selects profile p-libre-1 with its PIN. It then marks one song
 * and one channel as favourites through the app's own repositories. TvBibliotecaFragment is then
 * hosted in a Robolectric activity, and the test reads the TextViews that are actually on screen.
 * The default tab must show only the song, and clicking the view tagged BibliotecaTab.TV must swap
 * it for the channel.
 */
package com.branodor.app.biblioteca

import android.view.View
import android.widget.TextView
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
import app.livetv.LiveTvModule
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import music.remote.DataSource
import music.remote.SongRepository
import musicdata.DataSourceWrapper
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The TV favourites library (TvBibliotecaFragment over its Hilt BibliotecaViewModel) against the stub, signed in as libre. */
@RunWith(RobolectricTestRunner::class)
class TvBibliotecaFragmentTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theLibraryShowsTheFavouritesOfTheChosenTab() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, api, auth) = appSession(app)
        // Both sign-in steps sit inside assertTrue, so a failed login or a wrong PIN stops the
        // test here instead of showing up later as a missing favourite.
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)
        assertTrue(runBlocking { auth.selectPerfil("p-libre-1", "1111") } is Success)
        // A favourite song and a favourite channel, marked through the app's toggles.
        runBlocking {
            // The song favourite goes through the same DataSource, DataSourceWrapper and
            // SongRepository chain the app builds, over the signed-in api from appSession.
            assertTrue(SongRepository(DataSourceWrapper(DataSource(api, ErrorHandler()))).setFavorite("cancion", "can-m3", false) is Success)
            // The channel side is built from LiveTvModule's factory functions over the same api,
            // so the favourite uses the app's mapping rather than a direct request.
            val channels = LiveTvModule.musicMapper(LiveTvModule.channelRepository(api, ErrorHandler()))
            assertTrue(LiveTvModule.toggleFavoriteChannel(channels).toggleFavorite("can-3") is Success)
        }

        // setup() drives the host through create, start and resume, so the fragment shown next
        // gets a live view tree.
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = TvBibliotecaFragment()
        host.show(fragment)
        // shown() is re-evaluated on every poll. isShown is true only when the view and all of its
        // ancestors are visible and attached, so a tab's list that is hidden adds no text.
        fun shown() = views(fragment.requireView()).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }
        // The first tab, Música, lists the favourite songs.
        awaitMain("the favourite song") { "Ruido Blanco" in shown() }
        // This is checked only once the song is visible, so the channel's absence shows the first
        // tab keeps the TV favourites out, not that they haven't loaded yet.
        assertTrue("Canal Kids" !in shown())

        // The tab is found by its view tag, not its label. If no view carries BibliotecaTab.TV,
        // first throws NoSuchElementException.
        views(fragment.requireView()).first { it.tag == BibliotecaTab.TV }.performClick()
        awaitMain("the favourite channel") { "Canal Kids" in shown() }
        // Once the switch is made, the song must be gone, so the tabs replace each other's content
        // instead of stacking it.
        assertTrue("Ruido Blanco" !in shown())
    }
}
