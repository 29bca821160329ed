/*
 * Drives the TV RewardsFragment against the stub and then reads the stub's account objects. The
 * first test logs in the reseller, hosts the fragment in TvAuthTestHost, joins the programme
 * through its confirmation dialog and checks both the balance text and the account's unido flag.
 * The second starts the full TvActivity, opens the rewards entry from HomeFragment's sidebar and
 * types referral codes by clicking the on-screen keyboard's TextViews, checking the toasts and the
 * account's referidoPor. Both read the stub's account fields by reflection on its private fields.
 */
package app.drawable

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
import app.player.state.Success
import app.tv.ui.MenuDefaults
import app.ui2.HomeFragment
import com.branodor.app.BranoDorApp
import com.branodor.app.R
import com.branodor.app.StubServerRule
import com.branodor.app.TvActivity
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The TV rewards screen (RewardsFragment over its Hilt PlanViewModel) against the stub. */
@RunWith(RobolectricTestRunner::class)
class TvRewardsTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun joiningShowsTheAccountsPoints() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, _, auth) = appSession(app)
        // The seeded reseller, revende, has 800 points and is outside the programme.
        assertTrue(runBlocking { auth.login(LoginRequest("revende", "revende123")) } is Success)

        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = RewardsFragment()
        host.show(fragment)
        // Only views actually on screen count, so a hidden TextView with the same label is never
        // the one clicked.
        fun shown() = views(fragment.requireView()).filter { it.isShown }.filterIsInstance<TextView>()
        awaitMain("the invitation to join") { shown().any { it.text == "⭐ Acepto y me uno" } }

        // The join button opens an AlertDialog, whose positive button confirms the joining.
        shown().first { it.text == "⭐ Acepto y me uno" }.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // In this text the account's 800 points show as S/ 8.
        awaitMain("the balance") { shown().any { it.text == "S/ 8   ·   800 puntos" } }
        val account = stub.state<Map<String, Any>>("accounts").getValue("c-revende")
        // unido is private on the stub's account object, so it is made accessible before being
        // read.
        assertTrue(account.javaClass.getDeclaredField("unido").apply { isAccessible = true }.getBoolean(account))
    }

    /**
     * On a 1080p TV, from TvActivity's start: Puntos' referral code typed on its keyboard. A wrong
     * code shows the server's refusal; cleared with Limpiar, the referrer's code typed with a slip
     * that ← Borrar takes back is saved and confirmed.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun aReferralCodeIsRefusedThenSavedWithItsNotice() {
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        // Waiting for the HomeFragment's view makes sure its sidebar exists before the next line
        // uses it.
        awaitMain("home") { (activity.supportFragmentManager.findFragmentByTag("tv_main") as? HomeFragment)?.view != null }
        val home = activity.supportFragmentManager.findFragmentByTag("tv_main") as HomeFragment
        // The click goes to the container of the sidebar item whose entry is REWARDS.
        home.sidebarView.menuItems.first { it.entry.item == MenuDefaults.REWARDS }.container!!.performClick()
        fun shown() = views(home.childFragmentManager.findFragmentById(R.id.content_container)!!.requireView())
            .filter { it.isShown }.filterIsInstance<TextView>()
        // Each label is looked up afresh before its click, so keys redrawn after the previous
        // press are still found.
        fun press(vararg labels: String) = labels.forEach { label -> shown().first { it.text == label }.performClick() }
        awaitMain("the referral button") { shown().any { it.text == "¿Te recomendaron? Poner su código" } }
        press("¿Te recomendaron? Poner su código")

        // XYZ is not a code the stub knows, so the save is refused with a toast.
        press("X", "Y", "Z", "✔ Guardar código")
        awaitMain("the refusal") { ShadowToast.getTextOfLatestToast() == "Ese código no existe" }
        // Limpiar empties the field; the keys then type REVENDE-12, and ← Borrar removes the last
        // 2, leaving REVENDE-1.
        press("Limpiar", "R", "E", "V", "E", "N", "D", "E", "-", "1", "2", "← Borrar", "✔ Guardar código")
        awaitMain("the confirmation") { ShadowToast.getTextOfLatestToast() == "¡Código guardado! Recibirás tu regalo con tu primer pago." }
        val account = stub.state<Map<String, Any>>("accounts").getValue("c-premium")
        // The saved referral is stored as the referrer's account id, c-revende.
        assertEquals("c-revende", account.javaClass.getDeclaredField("referidoPor").apply { isAccessible = true }.get(account))
    }
}
