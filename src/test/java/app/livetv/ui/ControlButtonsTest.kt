/*
 * Renders ControlButtons inside a Compose Row in a Robolectric activity and checks that the
 * play/pause control is drawn, described and clickable. The click is a real touch: a DOWN and an
 * UP are dispatched at the centre of the only semantics node with an OnClick action. The main
 * looper is then idled so the click and the recomposition run. The playing state is shared between
 * the click handler and the ControlButtons content. Its description changing from Reproducir to
 * Pausar shows that the click reached the UI.
 */
package app.livetv.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * ControlButtons as the decompiled ComposeHelpers.PlaybackHeader uses it (kind 5 as the content of a 72 dp IconButton
 * whose onClick is the play/pause handler), next to the shuffle (kind 2) and radio (kind 0) icons.
 */
@RunWith(RobolectricTestRunner::class)
class ControlButtonsTest {
    @Test
    fun playPauseButtonRendersAndItsClickRuns() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val playing = mutableStateOf(false)
        var clicks = 0
        // Counts clicks and flips playing; playing is Compose state read during composition, so
        // flipping it schedules a recomposition with the new flag.
        val onPlayPause = { clicks++; playing.value = !playing.value }
        activity.setContent {
            Row {
                val composer = currentComposer
                // onPlayPause goes in as the first argument, and the content is built from
                // playing.value, so each recomposition rebuilds it with the current flag.
                player.f3_2.h(onPlayPause, D.K0_2.o(w0.n_2.p, 72f), false, null, null,
                    q0.e_2.e(-2138998141, ControlButtons(playing.value, 5), composer), composer, 0x180030, 60)
                // Invoked directly with no click handler; button() below uses single, so it needs
                // these two to add no OnClick action.
                ControlButtons(true, 2).invoke(composer, 0)
                ControlButtons(false, 0).invoke(composer, 0)
            }
        }
        // Idling the main looper lets the first composition and layout finish before the semantics
        // tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The compose view's root is reached through the content view's first child and cast to
        // ViewRootForTest to get its semanticsOwner.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // true asks for the merged tree, so the icon's content description appears on the
        // clickable node itself.
        fun nodes() = root.semanticsOwner.getAllSemanticsNodes(true)
        fun described(text: String): SemanticsNode? =
            nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
        fun button(): SemanticsNode = nodes().single { it.config.getOrNull(SemanticsActions.OnClick) != null }

        assertTrue(root.view.width > 0 && root.view.height > 0)
        assertTrue(described("Aleatorio") != null)
        val button = button()
        assertEquals(listOf("Reproducir"), button.config.getOrNull(SemanticsProperties.ContentDescription))
        // Example: at density 2.0 the 72 dp width should measure 144 px, with 1 px of tolerance
        // for rounding.
        assertEquals(72f * activity.resources.displayMetrics.density, button.size.width.toFloat(), 1f)

        val center = button.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        // DOWN then UP at the same time and point form a tap; the click fires only on the UP that
        // follows a DOWN.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
        }
        // Runs the click handler and the recomposition it triggers before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, clicks)
        assertTrue(playing.value)
        // button() is looked up again, since the node captured earlier predates the recomposition;
        // playing is now true, so the description reads Pausar.
        assertEquals(listOf("Pausar"), button().config.getOrNull(SemanticsProperties.ContentDescription))
    }
}
