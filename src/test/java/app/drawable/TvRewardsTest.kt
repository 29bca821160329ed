package app.drawable

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The TV rewards screen (RewardsFragment over its Hilt PlanViewModel) against the stub, signed in as revende. */
@RunWith(RobolectricTestRunner::class)
class TvRewardsTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun joiningShowsTheAccountsPoints() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, _, auth) = appSession(app)
        // The seeded reseller has 800 points and is outside the programme.
        assertTrue(runBlocking { auth.login(LoginRequest("revende", "revende123")) } is Success)

        val host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
        val fragment = RewardsFragment()
        host.show(fragment)
        fun shown() = views(fragment.requireView()).filter { it.isShown }.filterIsInstance<TextView>()
        awaitMain("the invitation to join") { shown().any { it.text == "⭐ Acepto y me uno" } }

        shown().first { it.text == "⭐ Acepto y me uno" }.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain("the balance") { shown().any { it.text == "S/ 8   ·   800 puntos" } }
        val account = stub.state<Map<String, Any>>("accounts").getValue("c-revende")
        assertTrue(account.javaClass.getDeclaredField("unido").apply { isAccessible = true }.getBoolean(account))
    }
}
