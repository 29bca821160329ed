package app.recovery

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.branodor.app.StubServerRule
import com.branodor.app.appApiService
import com.branodor.app.awaitMain
import com.branodor.core.network.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The recovery screen, reached from a login route: the typed number and the stub's support number make the
 * WhatsApp link the screen opens, and "Volver" goes back to the login route.
 */
@RunWith(RobolectricTestRunner::class)
class RecoveryScreenTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun contactOpensTheSupportLinkAndBackPops() {
        // The view model talks to the api over the session prefs; no sign-in is needed.
        val viewModel = RecoveryViewModel(appApiService(NetworkModule.sessionPrefs(RuntimeEnvironment.getApplication())))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            // The start route gives the pop below somewhere to return to.
            NavHost(nav, "login") {
                composable("login") { Text("login") }
                composable("recovery") { recoveryScreen(nav, viewModel) }
            }
        }
        // The NavHost's graph must be set by a composition pass before navigate can find
        // "recovery".
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate("recovery")
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child's first child is the Compose view root, whose semantics
        // tree the lookups below read.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun nodes() = root.semanticsOwner.getAllSemanticsNodes(true)
        // first throws when no node shows the text, which fails the test at the missing element.
        fun node(text: String): SemanticsNode =
            nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

        // The first editable field receives the number through its SetText action instead of typed
        // keys.
        nodes().first { it.config.getOrNull(SemanticsProperties.EditableText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("987000001"))
        // Idling lets the typed number reach the state before the contact action reads it.
        shadowOf(Looper.getMainLooper()).idle()
        node("Contactar por WhatsApp").config[SemanticsActions.OnClick].action!!()
        awaitMain("the support link") { shadowOf(activity).peekNextStartedActivity() != null }

        val link = shadowOf(activity).nextStartedActivity.data.toString()
        // The prefix and the ending, which carries the typed number, are checked; the text between
        // them is not.
        assertTrue(link, link.startsWith("https://wa.me/51900111222?text=Hola%2C+quiero+recuperar"))
        assertTrue(link, link.endsWith("+registrado+es+987000001."))
        // abrirUrl is null again once the screen has opened the link.
        assertNull(viewModel.state.value.abrirUrl)

        node("Volver").config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // Volver pops the back stack, leaving the login route current.
        assertEquals("login", nav.currentDestination?.route)
    }
}
