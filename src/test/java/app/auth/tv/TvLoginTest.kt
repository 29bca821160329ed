package app.auth.tv

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.HomeFragment
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.TvActivity
import com.branodor.app.awaitMain
import com.branodor.app.initAppWorkManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The TV login from TvActivity's start: TvLoginFragment with its Hilt LoginViewModel against the
 * stub, typed into through its own key handlers and keyboard, leads to the account's profile grid.
 */
@RunWith(RobolectricTestRunner::class)
class TvLoginTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aLoginShowsTheProfilesAndOneWithItsPinReachesTheHome() {
        initAppWorkManager(RuntimeEnvironment.getApplication() as BranoDorApp)
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        fun shown(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null }
        awaitMain("login") { shown("tv_login") != null }
        val fragment = shown("tv_login") as TvLoginFragment
        fun key(label: String) = views(fragment.requireView()).filterIsInstance<TextView>().single { it.text == label }

        type(fragment.emailDisplay, "premiumx")
        key("← Borrar").performClick()
        assertEquals("premium", fragment.emailText)
        // The keyboard's close key moves on to the password field.
        key("✕ Cerrar").performClick()
        type(fragment.passwordDisplay, "premium123")
        assertEquals("premium123", fragment.passwordText)
        fragment.loginButton.performClick()

        awaitMain("profile grid") { shown("tv_profiles") != null }
        val grid = shown("tv_profiles")!!.requireView().tag as RecyclerView
        fun names() = views(grid).filterIsInstance<TextView>().map { it.text.toString() }
        awaitMain("the account's profiles") { names().containsAll(listOf("Mamá", "Niños")) }
        views(grid).filterIsInstance<TextView>().first { it.text == "Mamá" }.let { (it.parent as View).performClick() }

        awaitMain("PIN") { shown("tv_pin") != null }
        val pin = shown("tv_pin")!!
        "1234".forEach { d -> views(pin.requireView()).filterIsInstance<TextView>().single { it.text == d.toString() && it.isClickable }.performClick() }
        awaitMain("home") { shown("tv_main") != null }
        assertEquals("Mamá", (shown("tv_main") as HomeFragment).profilePill.nameView.text.toString())
    }
}
