/*
 * Hosts CategoryScreen in a bare ComponentActivity and records its callbacks in lists, then drives
 * it like a user. Lookups match exact text on clickable semantics nodes across every Compose root
 * under a window, so a dialog's window can be searched the same way as the activity's. The main
 * looper is idled before each lookup, so the recomposition caused by the last click has already
 * been applied.
 */
package app.player.ui2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.branodor.features.player.data.model.CanalZap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The live-TV zapping section screen: with "Gratis" on only the free channels show, and a tap gives the
 * channel's place in the whole list; the categories tab opens the chooser, whose choice selects that category.
 */
@RunWith(RobolectricTestRunner::class)
class ZapScreensTest {
    @Test
    fun freeFilterKeepsChannelIndexesAndTheChooserSelectsACategory() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val selected = mutableListOf<Int>()
        val secciones = mutableListOf<String>()
        // Only a and c are free, so with the filter on, c is the second row shown but index 2 in
        // the whole list.
        val channels = listOf(CanalZap("a", 1, "Uno", gratis = true), CanalZap("b", 2, "Dos"), CanalZap("c", 3, "Tres", gratis = true))
        activity.setContent {
            // The two recording lambdas collect the tapped channel index and the chosen section
            // key.
            CategoryScreen(
                channels, 0, "envivo", false, { selected += it }, { secciones += it }, {}, {}, Modifier,
                listOf("envivo" to "En vivo", "favoritos" to "Favoritos"), listOf("cat_1" to "Deportes", "cat_2" to "Noticias"), "",
            )
        }
        // Walks the view tree recursively and collects every ViewRootForTest, not just the first
        // one.
        fun roots(view: View): List<ViewRootForTest> =
            if (view is ViewRootForTest) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // Returns null when no clickable node has exactly this text, which is what the absence
        // check relies on.
        fun node(text: String, window: View = activity.window.decorView): SemanticsNode? {
            shadowOf(Looper.getMainLooper()).idle()
            return roots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null
            }
        }
        // The !! makes a missing node fail the test at the click itself.
        fun click(text: String, window: View = activity.window.decorView) = node(text, window)!!.config[SemanticsActions.OnClick].action!!()

        click("Gratis")
        // Rows read as number, two spaces, then name; channel 2 is hidden by the free filter.
        assertNull(node("2  Dos"))
        click("3  Tres")
        // The index reported is the place in the whole list, 2, not 1 among the free channels.
        assertEquals(listOf(2), selected)

        click("Categor\u00edas  \u25be")
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = ShadowDialog.getLatestDialog()
        // The chooser's options live in the dialog's own window.
        click("Noticias", chooser.window!!.decorView)
        shadowOf(Looper.getMainLooper()).idle()
        // The callback receives the category key, not its label.
        assertEquals(listOf("cat_2"), secciones)
        // Choosing an option also dismisses the chooser.
        assertEquals(false, chooser.isShowing)
    }
}
