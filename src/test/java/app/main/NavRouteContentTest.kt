package app.main

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.auth.AuthModule
import app.network.error.ErrorHandler
import app.password.PasswordViewModel
import app.password.ResellerScreen
import app.player.state.Success
import com.branodor.app.MainActivity
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.signInLibreProfile
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The phone routes' screens against the stub: "revendedor" (15), the reseller's panel over the PasswordViewModel
 * AuthModule builds, saves its WhatsApp; "sugerencias" (16) through NavRouteContent in MainActivity (its view model
 * from Hilt), a client's thread, sends a message.
 */
@RunWith(RobolectricTestRunner::class)
class NavRouteContentTest {
    @get:Rule val stub = StubServerRule()
    private var ends: () -> Unit = {}

    // Ends the composition, as MainActivityTest does, so later tests' compositions run.
    @After fun end() = ends()

    private fun show(activityClass: Class<out ComponentActivity>, content: @Composable () -> Unit): (String) -> SemanticsNode? {
        // The content takes the activity's place before its start composes.
        val controller = Robolectric.buildActivity(activityClass).create()
        val activity = controller.get()
        activity.setContent(content = content)
        controller.start().postCreate(null).resume().visible()
        ends = { controller.pause().stop().destroy(); shadowOf(Looper.getMainLooper()).idle() }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return { text ->
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { n ->
                (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText))).any { it.text == text }
            }
        }
    }

    @Test
    fun panelOfTheResellerShowsTheAccountsAndSavesTheWhatsapp() {
        val (_, api, auth) = appSession(RuntimeEnvironment.getApplication())
        assertTrue(runBlocking { auth.login(LoginRequest("revende", "revende123")) } is Success)
        val panel = PasswordViewModel(AuthModule.perfilRemoteSource(AuthModule.resellerRepository(api, ErrorHandler())))
        val node = show(ComponentActivity::class.java) { ResellerScreen(onBack = {}, onAction = {}, viewModel = panel) }
        awaitMain("the accounts") { node("premium") != null && node("51911222333") != null }
        node("WhatsApp")!!.config[SemanticsActions.SetText].action!!(AnnotatedString("51 999-888 777"))
        node("Guardar")!!.config[SemanticsActions.OnClick].action!!()
        awaitMain("the saved number") { node("\u2713 WhatsApp guardado") != null && node("51999888777") != null }
    }

    @Test
    fun suggestionsOfAClientSendAMessage() {
        signInLibreProfile()
        val node = show(MainActivity::class.java) { NavRouteContent(rememberNavController(), 16) }
        awaitMain("the thread") { node("Gracias, lo estamos revisando.") != null }
        node("Escribe...")!!.config[SemanticsActions.SetText].action!!(AnnotatedString(" Falta la radio Mix "))
        awaitMain("the send button") { node("\u2191") != null }
        node("\u2191")!!.config[SemanticsActions.OnClick].action!!()
        awaitMain("the sent message") { node("Falta la radio Mix") != null }
    }
}
