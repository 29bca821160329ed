package app.ui.offline

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.content.TextOrIconComposable
import app.livetv.ui.PlayerStyles
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Draws the decompiled composables that reach Compose through the compat names added with them: the offline banner
 * (D.e_2.I insets padding, Row node), the radio stop icon (PlayerStyles.stopStyle wrapping StopButton),
 * and both variants of TextOrIconComposable. (The equalizer bars run an infinite animation, which keeps a paused
 * Robolectric looper from going idle, so they are left to the compile check.)
 */
@RunWith(RobolectricTestRunner::class)
class ComposeNamesRenderTest {
    @Test
    fun bannerStopIconTextAndIconRender() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                val composer = currentComposer
                OfflineBannerContent.INSTANCE.invoke(composer, 0)
                PlayerStyles.stopStyle.invoke(composer, 0)
                TextOrIconComposable(0, Color.White.value.toLong(), "Hola").invoke(composer, 0)
                TextOrIconComposable(1, Color.Red.value.toLong(), Icons.Filled.Close).invoke(composer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val nodes = root.semanticsOwner.getAllSemanticsNodes(true)
        fun texts() = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        fun described(text: String) =
            nodes.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }

        assertTrue(root.view.width > 0 && root.view.height > 0)
        assertTrue(texts().toString(), "Sin conexión · Modo offline" in texts())
        assertTrue(texts().toString(), "Hola" in texts())
        assertTrue(described("Detener"))
    }
}
