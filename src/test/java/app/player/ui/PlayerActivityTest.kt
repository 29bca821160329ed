package app.player.ui

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.media3.ui.PlayerView
import app.auth.tv.TvAuthTestHost
import app.movies.ui.MovieDetailFragment
import com.branodor.app.StubServerRule
import com.branodor.app.signInLibreProfile
import com.branodor.app.awaitMain
import com.branodor.features.player.ui.mobile.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The video player started from a movie's detail, for libre's profile on the stub. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @get:Rule val stub = StubServerRule()

    private fun View.playerView(): PlayerView? =
        this as? PlayerView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.playerView() }

    @Test
    fun aMovieFromItsDetailPlaysItsResolvedStreamOnScreen() {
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
}
