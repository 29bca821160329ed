/*
 * Runs TvActivity from a fresh start under Robolectric and signs in through the TV login
 * fragment's own key handling, checking the text each field keeps. shown reads a fragment by its
 * tag, but only once its view exists. key finds an on-screen keyboard key by its label. login
 * builds the activity and returns its login fragment, so each test begins there. One test follows
 * the premium account through the profile grid and the PIN to the home; the other follows the
 * expired account to its dialog.
 */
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
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The TV login from TvActivity's start: TvLoginFragment with its Hilt LoginViewModel against the
 * stub, typed into through its own key handlers and keyboard, leads to the account's profile grid.
 */
@RunWith(RobolectricTestRunner::class)
class TvLoginTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var activity: TvActivity
    /**
     * findFragmentByTag can return a fragment before its view is built. Requiring a view keeps
     * callers from reading a screen that is not there yet.
     */
    private fun shown(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null }
    /**
     * single makes a missing or repeated key label fail the test.
     */
    private fun TvLoginFragment.key(label: String) = views(requireView()).filterIsInstance<TextView>().single { it.text == label }

    /** TvActivity's start on a fresh install: its login. */
    private fun login(): TvLoginFragment {
        initAppWorkManager(RuntimeEnvironment.getApplication() as BranoDorApp)
        activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        awaitMain("login") { shown("tv_login") != null }
        return shown("tv_login") as TvLoginFragment
    }

    @Test
    fun aLoginShowsTheProfilesAndOneWithItsPinReachesTheHome() {
        val fragment = login()

        type(fragment.emailDisplay, "premiumx")
        // Typing premiumx and then one Borrar leaves premium: the delete key removes the last
        // typed character.
        fragment.key("← Borrar").performClick()
        assertEquals("premium", fragment.emailText)
        // The keyboard's close key moves on to the password field.
        fragment.key("✕ Cerrar").performClick()
        type(fragment.passwordDisplay, "premium123")
        assertEquals("premium123", fragment.passwordText)
        fragment.loginButton.performClick()

        awaitMain("profile grid") { shown("tv_profiles") != null }
        // The profile screen keeps its RecyclerView in its root view's tag.
        val grid = shown("tv_profiles")!!.requireView().tag as RecyclerView
        fun names() = views(grid).filterIsInstance<TextView>().map { it.text.toString() }
        awaitMain("the account's profiles") { names().containsAll(listOf("Mamá", "Niños")) }
        // The click goes to the name's parent view, the tile, not to the TextView itself.
        views(grid).filterIsInstance<TextView>().first { it.text == "Mamá" }.let { (it.parent as View).performClick() }

        awaitMain("PIN") { shown("tv_pin") != null }
        val pin = shown("tv_pin")!!
        "1234".forEach { d -> views(pin.requireView()).filterIsInstance<TextView>().single { it.text == d.toString() && it.isClickable }.performClick() }
        awaitMain("home") { shown("tv_main") != null }
        // The home's profile pill must name the profile whose PIN was just entered.
        assertEquals("Mamá", (shown("tv_main") as HomeFragment).profilePill.nameView.text.toString())
    }

    /** On a 1080p TV an expired account is told so, with its reseller's WhatsApp, as the phone tells it. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun anExpiredAccountIsToldSo() {
        val fragment = login()
        type(fragment.emailDisplay, "vencido")
        fragment.key("✕ Cerrar").performClick()
        type(fragment.passwordDisplay, "vencido123")
        fragment.loginButton.performClick()

        // Polls for the latest alert dialog until its title is Cuenta expirada. Before any dialog
        // exists, the let gives null, which does not equal true.
        awaitMain("the expired dialog") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == "Cuenta expirada" } == true }
        assertEquals(
            "Tu cuenta no está autorizada. Habla con el administrador de confianza para activarla.\nWhatsApp: 51911222333",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        )
        // With the dialog up, the view model's state has isExpired false.
        assertFalse(fragment.viewModel.uiState.value.isExpired)
    }
}
