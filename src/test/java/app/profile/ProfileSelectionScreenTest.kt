package app.profile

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
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.AuthModule
import app.player.state.Success
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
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
import org.robolectric.Shadows.shadowOf

/**
 * The phone's "¿Quién eres?" screen over the family account's two profiles on the stub: the one with a PIN opens
 * the PIN route, the other one is chosen and the screen hands on to home.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSelectionScreenTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aPinProfileOpensThePinRouteAndAnOtherGoesHome() {
        val session = appSession(RuntimeEnvironment.getApplication())
        assertTrue(runBlocking { session.auth.login(LoginRequest("premium", "premium123")) } is Success)
        val viewModel = ProfileViewModel(AuthModule.repositoryHolder(session.auth), AuthModule.repositoryHolder(session.auth))
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        lateinit var nav: NavHostController
        var home = 0
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "profiles") {
                composable("profiles") { ProfileSelectionContent(nav, { home++ }, viewModel) }
                composable("pin/{id}") { Text("pin") }
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun card(name: String): SemanticsNode? = root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name }
        }
        // Lays out what changed before each look, as the compose test rule's idle wait does (the lazy grid's
        // cards come only with a layout pass).
        fun shown(name: String): Boolean { root.measureAndLayoutForTest(); return card(name) != null }
        awaitMain("the profile cards") { shown("Niños") }

        card("Mamá")!!.config[SemanticsActions.OnClick].action!!()
        awaitMain("the PIN route") { nav.currentDestination?.route == "pin/{id}" }
        assertEquals("p-prem-1", nav.currentBackStackEntry?.arguments?.getString("id"))

        // Back from the PIN screen without a PIN (the view model drops the PIN request with cancelPinDialog).
        viewModel.cancelPinDialog()
        nav.popBackStack()
        awaitMain("the profile cards again") { shown("Niños") }
        card("Niños")!!.config[SemanticsActions.OnClick].action!!()
        // The chosen profile leaves the screen's spinner running, whose animation never lets the looper go
        // idle: the looper is stepped task by task instead.
        repeat(2000) { if (home == 0) { shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(5) } }
        assertEquals(1, home)
        assertEquals("p-prem-2", session.prefs.getProfileId())
        // Ends the composition and its spinner, and runs the frame it still asked for, so that the next
        // Compose test in this JVM gets its frames.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
