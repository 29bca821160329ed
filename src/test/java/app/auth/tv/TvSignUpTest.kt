package app.auth.tv

import android.view.View
import android.widget.TextView
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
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
 * The TV free sign-up screen: TvSignUpFragment with its Hilt TvAuthViewModel against the stub,
 * typed into through its own key handlers.
 */
@RunWith(RobolectricTestRunner::class)
class TvSignUpTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aNewUserGetsAFreeAccountAndIsSentToTheLogin() {
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = TvSignUpFragment()
        host.show(fragment)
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

        awaitMain("login screen shown") { host.shown.isNotEmpty() }
        val (login, tag) = host.shown.single()
        assertEquals("tv_login", tag)
        assertEquals("tvnuevo", login.requireArguments().getString("usuario_prellenado"))
        val session = appSession(RuntimeEnvironment.getApplication() as BranoDorApp)
        val signedIn = runBlocking { session.auth.login(LoginRequest("tvnuevo", "clave123")) }
        assertTrue(signedIn.toString(), signedIn is Success)
        assertEquals("free", ((signedIn as Success).data as LoginResponse).usuario.acceso)
    }
}
