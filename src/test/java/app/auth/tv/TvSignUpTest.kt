package app.auth.tv

import android.Manifest
import android.graphics.Rect
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.grid.ButtonViews
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.TvActivity
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.initAppWorkManager
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.auth.data.model.LoginResponse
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
import org.robolectric.annotation.Config

/**
 * The TV free sign-up on a 1080p TV: on a fresh install TvActivity's login opens TvSignUpFragment (its
 * Hilt TvAuthViewModel against the stub), typed into through its own key handlers, which makes the
 * account on the stub and goes back to the login, or tells why not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvSignUpTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var activity: TvActivity
    private fun shown(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null }
    private fun Fragment.view(label: String) = views(requireView()).filterIsInstance<TextView>().single { it.text == label }

    /** From TvActivity's start, the login's button opens the sign-up, where [user] and [password] are typed. */
    private fun signUp(user: String, password: String): Fragment {
        initAppWorkManager(RuntimeEnvironment.getApplication() as BranoDorApp)
        activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        awaitMain("login") { shown("tv_login") != null }
        shown("tv_login")!!.view("¿No tienes cuenta?  Crear cuenta GRATIS").performClick()
        awaitMain("sign-up") { shown("tv_signup") is TvSignUpFragment }
        val fragment = shown("tv_signup")!!
        type(fragment.view("Letras, dígitos, _ o -"), user)
        fragment.view("Mínimo 4 caracteres").apply { requestFocus(); type(this, password) }
        return fragment
    }

    @Test
    fun theLoginOpensTheSignUpWhereANewUserGetsAFreeAccountWithoutAWhatsapp() {
        // The WhatsApp is left as it starts, "+51".
        signUp("tvnuevo", "clave123").view("Crear cuenta GRATIS").performClick()

        // The login comes back: the sign-up's, with the user filled in, or the start's when a request
        // still under way with the new session's token is refused once RegisterFreeLambda has closed it.
        awaitMain("the login") { shown("tv_login") is TvLoginFragment && shown("tv_signup") == null }
        val session = appSession(activity.application)
        val signedIn = runBlocking { session.auth.login(LoginRequest("tvnuevo", "clave123")) }
        assertTrue(signedIn.toString(), signedIn is Success)
        assertEquals("free", ((signedIn as Success).data as LoginResponse).usuario.acceso)
    }

    /** The error line, under the buttons of a column taller than the screen, comes into view. */
    @Test
    fun aShortPasswordAndAnExistingUserAreToldOnScreen() {
        val fragment = signUp("libre", "abc")
        fun toldOnScreen(message: String) = awaitMain(message) {
            views(fragment.requireView()).any { it is TextView && it.text == message && Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } }
        }
        fragment.view("Crear cuenta GRATIS").performClick()
        toldOnScreen("La clave debe tener al menos 4 caracteres")
        fragment.view("4").performClick()
        fragment.view("Crear cuenta GRATIS").performClick()
        toldOnScreen("Ese usuario ya existe")
    }

    /** The keyboard's Limpiar empties the focused field; the microphone first asks for its permission on a fresh install. */
    @Test
    fun limpiarEmptiesTheFieldAndTheMicrophoneAsksForItsPermission() {
        val fragment = signUp("tvnuevo", "clave123")
        fragment.view("Limpiar").performClick()
        // The password's hint shows again, and the user stays.
        fragment.view("Mínimo 4 caracteres")
        fragment.view("tvnuevo")
        fragment.view(ButtonViews.emoji).performClick()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
