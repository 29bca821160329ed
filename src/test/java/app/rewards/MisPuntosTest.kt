package app.rewards

import app.player.ui.click
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home's rewards pill opens mis_puntos (RewardsScreen over the Hilt PlanViewModel) against the stub: a reseller's
 * client reserves its soles, an account joins, and a joined account cashes its soles out by Yape.
 */
@RunWith(RobolectricTestRunner::class)
class MisPuntosTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aResellersClientReservesItsSolesForTheRenewal() {
        // premium: joined, 1250 points (S/ 12 at 100 a sol), a client of revende, familiar plan at S/ 20.
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val phone = Phone()
        awaitMain("the rewards pill") { phone.node("\u2b50 S/ 12 \u00b7 1250 pts") != null }
        phone.click("\u2b50 S/ 12 \u00b7 1250 pts")
        awaitMain("the balance and the renewal discount") { phone.node("1250 puntos") != null && phone.node("Reservar S/ 12") != null }
        phone.click("Reservar S/ 12")
        awaitMain("the stub's reservation") { phone.node("Tienes S/ 12 reservados. Tu revendedor te los descuenta al renovar.") != null }
        phone.close()
    }

    @Test
    fun anAccountNotJoinedAcceptsTheConditionsAndJoins() {
        // revende has 800 points but has not joined: joining sends the loaded conditions version.
        signInProfile("revende", "revende123", "p-rev-1", "2468")
        val phone = Phone()
        awaitMain("the rewards pill") { phone.node("\ud83c\udf81 \u00danete y gana") != null }
        phone.click("\ud83c\udf81 \u00danete y gana")
        awaitMain("the conditions") { phone.node("Le\u00ed y acepto las condiciones") != null }
        phone.nodes().first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!()
        phone.click("\u2b50 Unirme")
        awaitMain("the joined balance") { phone.node("800 puntos") != null }
        phone.close()
    }

    @Test
    fun aJoinedAccountCashesOutItsSolesByYape() {
        // revende, here joined with 2500 points (S/ 25, the minimum is S/ 20) and no reseller of its own, may cash out.
        val account = stub.state<Map<String, Any>>("accounts").getValue("c-revende")
        fun set(name: String, value: Any) = account.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(account, value)
        set("unido", true)
        set("puntos", 2500)
        signInProfile("revende", "revende123", "p-rev-1", "2468")
        val phone = Phone()
        awaitMain("the rewards pill") { phone.node("\u2b50 S/ 25 \u00b7 2500 pts") != null }
        phone.click("\u2b50 S/ 25 \u00b7 2500 pts")
        awaitMain("the cash-out form") { phone.node("Soles a cobrar (m\u00e1x. 25)") != null }
        phone.type("Soles a cobrar (m\u00e1x. 25)", "20")
        phone.type("N\u00famero de Yape", "987000003")
        phone.type("Nombre del titular del Yape", "Tienda Sur")
        awaitMain("the form filled") { phone.node("Solicitar cobro") != null }
        phone.click("Solicitar cobro")
        awaitMain("the confirm dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.click("S\u00ed, cobrar")
        awaitMain("the charge in review") { phone.node("Cobro de S/ 20 en revisi\u00f3n") != null }
        assertEquals(500, account.javaClass.getDeclaredField("puntos").apply { isAccessible = true }.get(account))
        phone.close()
    }
}
