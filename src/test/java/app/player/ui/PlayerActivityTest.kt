package app.player.ui

import android.content.pm.ActivityInfo
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
import app.browse.ChannelCardView
import app.browse.LiveTvFragment
import app.movies.detail.movieFromTheDetail
import app.movies.ui.MovieDetailFragment
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.signInLibreProfile
import com.branodor.app.signInProfile
import com.branodor.app.awaitMain
import com.branodor.app.deviceOnline
import com.branodor.app.playUntil
import com.branodor.features.player.ui.mobile.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The video player started from a movie's detail, and from a live channel of the TV live screen, for
 * libre's profile on the stub: each plays the stub's file. A movie whose server is down reconnects on its
 * delays, then shows the error; back within them, it plays on.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aMovieFromItsDetailPlaysItsResolvedStreamOnScreen() {
        deviceOnline()
        signInLibreProfile()
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val detail = MovieDetailFragment().apply { arguments = bundleOf("movieId" to "pel-1", "resume" to false) }
        host.show(detail)
        awaitMain("the detail of pel-1") { detail.playBtn.hasOnClickListeners() }
        detail.playBtn.performClick()
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val viewModel = controller.get().viewModel
        awaitMain("the stream of pel-1") { viewModel.playerFlow.value != null }
        val player = viewModel.playerFlow.value!!
        val state = viewModel.state.value
        assertEquals("p-libre-1", state.config!!.perfilId)
        val chosen = state.serverResolutions[state.currentServerResolutionIndex]
        assertTrue(chosen.streamUrl.contains("/api/peliculas/pel-1/stream?calidad="))
        assertEquals(chosen.streamUrl, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        awaitMain("the player on screen") { controller.get().window.decorView.playerView()?.player === player }
        // It plays the stub's file: ready and playing, its position running, with no error.
        playUntil("pel-1 playing") { player.currentPosition > 1_000 }
        assertEquals(Player.STATE_READY to true, player.playbackState to player.isPlaying)
        assertEquals(null to null, player.playerError to viewModel.state.value.error)
        // The fullscreen button turns the phone to landscape; back there returns to portrait, not out.
        val activity = controller.get()
        activity.window.decorView.playerView()!!.findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertFalse(activity.isFinishing)
        controller.pause().stop().destroy()
        // What the teardown hands to the main thread runs here, not in the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLiveChannelPlaysZapsFromItsControlsAndAtTheStreamLimitClosesTheOtherSessions() {
        val controller = firstLiveChannel()
        val viewModel = controller.get().viewModel
        val playing = { viewModel.playerFlow.value?.currentMediaItem?.localConfiguration?.uri?.toString().orEmpty() }
        awaitMain("the first channel's stream") { playing().endsWith("/api/tvenvivo/proxy/can-1") }
        val player = viewModel.playerFlow.value!!
        playUntil("can-1 playing") { player.currentPosition > 1_000 }
        assertEquals(null to null, player.playerError to viewModel.state.value.error)

        val screen = controller.get().window.decorView
        // A live channel's controls start hidden; a tap on the video shows them.
        assertFalse(viewModel.state.value.showControls)
        screen.playerView()!!.performClick()
        assertTrue(viewModel.state.value.showControls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        screen.click("\u25b2")
        awaitMain("the next channel's stream") { playing().endsWith("/api/tvenvivo/proxy/can-3") }
        // The keypad waits for more digits before it tunes the number typed.
        screen.click("123")
        screen.click("1")
        assertEquals("1", viewModel.state.value.channelNumberInput)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        awaitMain("channel 1's stream") { playing().endsWith("/api/tvenvivo/proxy/can-1") }
        screen.click("\u2715")
        // The channel list's heart marks the channel playing as a favourite on the stub.
        screen.click("\u2630")
        screen.click("\u2661")
        val api = appSession(RuntimeEnvironment.getApplication()).api
        awaitMain("can-1 among the favourites") { runBlocking { api.getTvFavoritos() }.canales.orEmpty().map { it.id } == listOf("can-1") }
        // The stub's categories load with the player; choosing one lists its channels.
        screen.click("Categor\u00edas  \u25be")
        ShadowDialog.getLatestDialog().window!!.decorView.click("Infantil")
        awaitMain("the category's channels") { viewModel.config.canalesZap.map { it.id } == listOf("can-3") }

        // The same account signed in on another device; a refused heartbeat pauses the video and asks, and
        // closing the other sessions leaves only this one on the stub.
        val sessions = stub.state<MutableMap<String, Any>>("sessions")
        fun field(s: Any, name: String) = s.javaClass.getDeclaredField(name).apply { isAccessible = true }
        val mine = sessions.values.single()
        val other = mine.javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        field(other, "token").set(other, "otro-aparato")
        field(other, "accountId").set(other, field(mine, "accountId").get(mine))
        sessions["otro-aparato"] = other
        viewModel.streamLimitEvents.events.tryEmit(Unit)
        awaitMain("the stream-limit prompt") { viewModel.state.value.streamLimitReached }
        ShadowDialog.getLatestDialog().window!!.decorView.click("Cerrar otras sesiones")
        // The stub answers before the app reads the answer, so both are awaited.
        awaitMain("the other session closed and the prompt gone") {
            sessions.values.toList() == listOf(mine) && !viewModel.state.value.streamLimitReached
        }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aChannelTheStubRefusesShowsTheErrorAndRetriesOnceItIsServed() {
        // The free account's channels are withdrawn after the list came: the stub refuses their streams (403).
        val free = stub.state<MutableMap<String, Any?>>("free")
        val mode = free["tv_modo"]
        val controller = firstLiveChannel { free["tv_modo"] = "ninguno" }
        val viewModel = controller.get().viewModel
        playUntil("the error") { viewModel.state.value.error != null && ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.shows("El servidor no entreg\u00f3 este contenido."))
        // Served again, Reintentar reloads it, and it plays.
        free["tv_modo"] = mode
        ShadowDialog.getLatestDialog().window!!.decorView.click("Reintentar")
        playUntil("can-1 playing") { (viewModel.playerFlow.value?.currentPosition ?: 0L) > 1_000 }
        assertEquals(null, viewModel.state.value.error)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMovieWhoseServerIsDownRetriesOnItsDelaysThenShowsTheError() {
        val controller = movieWithTheStubStopped()
        val screen = controller.get().window.decorView
        playUntil("the reconnection") { screen.shows("Reconectando\u2026") }
        val since = SystemClock.elapsedRealtime()
        // The stream reloads after 2, 5 and 10 s; once the last reload fails, the error shows.
        playUntil("the error") { controller.get().viewModel.state.value.error != null && ShadowDialog.getLatestDialog() != null }
        assertTrue(SystemClock.elapsedRealtime() - since >= 17_000)
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.shows("Se perdi\u00f3 la conexi\u00f3n con el servidor."))
        assertFalse(screen.shows("Reconectando\u2026"))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMovieWhoseServerComesBackWithinTheRetriesPlaysOn() {
        val controller = movieWithTheStubStopped()
        val viewModel = controller.get().viewModel
        playUntil("the reconnection") { controller.get().window.decorView.shows("Reconectando\u2026") }
        stub.restart()
        playUntil("pel-1 playing") { (viewModel.playerFlow.value?.currentPosition ?: 0L) > 1_000 }
        assertEquals(null to false, viewModel.state.value.error to viewModel.state.value.reconectando)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Premium's pel-1 from the phone's movie detail, its player opened once the stub has stopped. */
    private fun movieWithTheStubStopped(): ActivityController<PlayerActivity> {
        deviceOnline()
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val intent = movieFromTheDetail("Reproducir")
        stub.server.stop()
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
    }

    /** The free account's first channel on TV's live screen, tapped once its channels show and [beforeTap] ran, in its PlayerActivity. */
    private fun firstLiveChannel(beforeTap: () -> Unit = {}): ActivityController<PlayerActivity> {
        deviceOnline()
        signInLibreProfile()
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val live = LiveTvFragment()
        host.show(live)
        val cards = { views(live.requireView()).filterIsInstance<ChannelCardView>() }
        awaitMain("the live channels") { cards().size == 2 }
        beforeTap()
        cards().first().performClick()
        return Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }
}

/** The media3 PlayerView under this view (PlayerActivity's, in its Compose content). */
internal fun View.playerView(): PlayerView? =
    this as? PlayerView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.playerView() }

/** The Compose root under [view] (the activity's content or a dialog's window). */
internal fun View.composeRoot(): ViewRootForTest? =
    this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

/** Whether a node of the Compose root under this view shows [text]. */
internal fun View.shows(text: String): Boolean =
    composeRoot()!!.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true)
        .any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

internal fun View.click(text: String) {
    val root = composeRoot()!!.apply { measureAndLayoutForTest() }
    root.semanticsOwner.getAllSemanticsNodes(true).first { n ->
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) && n.config.getOrNull(SemanticsActions.OnClick) != null
    }.config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
