package app.auth.tv

import android.widget.TextView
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

/**
 * The TV free sign-up: on a fresh install TvActivity's login opens TvSignUpFragment (its Hilt
 * TvAuthViewModel against the stub), typed into through its own key handlers, which makes the account
 * on the stub and goes back to the login.
 */
@RunWith(RobolectricTestRunner::class)
class TvSignUpTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theLoginOpensTheSignUpWhereANewUserGetsAFreeAccount() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        fun shown(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null }
        awaitMain("login") { shown("tv_login") != null }
        views(shown("tv_login")!!.requireView()).filterIsInstance<TextView>()
            .single { it.text == "¿No tienes cuenta?  Crear cuenta GRATIS" }.performClick()
        awaitMain("sign-up") { shown("tv_signup") is TvSignUpFragment }
        val fragment = shown("tv_signup")!!
        fun view(label: String) = views(fragment.requireView()).filterIsInstance<TextView>().single { it.text == label }
        val user = view("Letras, dígitos, _ o -")
        val password = view("Mínimo 4 caracteres")
        val whatsapp = view("+51")

        type(user, "tvnuevo")
        password.requestFocus()
        type(password, "clave123")
        whatsapp.requestFocus()
        type(whatsapp, "987000077")
        view("Crear cuenta GRATIS").performClick()

        // The login comes back: the sign-up's, with the user filled in, or the start's when a request
        // still under way with the new session's token is refused once RegisterFreeLambda has closed it.
        awaitMain("the login") { shown("tv_login") is TvLoginFragment && shown("tv_signup") == null }
        val session = appSession(app)
        val signedIn = runBlocking { session.auth.login(LoginRequest("tvnuevo", "clave123")) }
        assertTrue(signedIn.toString(), signedIn is Success)
        assertEquals("free", ((signedIn as Success).data as LoginResponse).usuario.acceso)
    }
}
