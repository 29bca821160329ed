package app.auth.tv

import android.view.View
import android.widget.TextView
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.core.network.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The TV login screen: TvLoginFragment with its Hilt LoginViewModel against the stub, typed into
 * through its own key handlers and keyboard.
 */
@RunWith(RobolectricTestRunner::class)
class TvLoginTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun libreSignsInAndTheHostGoesOnToTheHome() {
        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = TvLoginFragment()
        host.show(fragment)
        fun key(label: String) = views(fragment.requireView()).filterIsInstance<TextView>().single { it.text == label }

        type(fragment.emailDisplay, "librex")
        key("← Borrar").performClick()
        assertEquals("libre", fragment.emailText)
        // The keyboard's close key moves on to the password field.
        key("✕ Cerrar").performClick()
        type(fragment.passwordDisplay, "libre123")
        assertEquals("libre123", fragment.passwordText)
        fragment.loginButton.performClick()

        awaitMain("signed in") { host.mainLoads > 0 }
        assertNotNull(NetworkModule.sessionPrefs(RuntimeEnvironment.getApplication() as BranoDorApp).getToken())
        assertEquals(View.GONE, fragment.errorText.visibility)
    }
}
