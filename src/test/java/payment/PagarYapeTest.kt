/*
 * Drives the payment screen for two seeded accounts, starting from the home's rewards pill and
 * going through Pagar, and checks what the stub records. In the first test, libre picks the duo
 * plan and sends an operation number. It expects one pending payment of 15 carrying that number,
 * plus the confirmation toast. In the second test, revende is marked joined by reflection and the
 * discount slider is moved to 8. It expects the familiar plan to be recorded with an amount of 12.
 */
package payment

import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Mis puntos' Pagar opens pagar_yape (PaymentScreen over the Hilt PlanViewModel) against the stub. */
@RunWith(RobolectricTestRunner::class)
class PagarYapeTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aFreeAccountPaysAPlanByYape() {
        // signInProfile takes the account, password, profile id and PIN before the phone UI is
        // created.
        signInProfile("libre", "libre123", "p-libre-1", "1111")
        val phone = Phone()
        awaitMain("the rewards pill") { phone.node("\ud83c\udf81 \u00danete y gana") != null }
        phone.click("\ud83c\udf81 \u00danete y gana")
        awaitMain("Pagar") { phone.node("Pagar") != null }
        phone.click("Pagar")
        // Both the payee number and a plan name must be on screen, so the payment info has loaded
        // before a plan is picked.
        awaitMain("the Yape account and the plans") { phone.node("987654321") != null && phone.node("D\u00fao") != null }
        phone.click("D\u00fao")
        awaitMain("the chosen plan's total") { phone.node("S/ 20") != null }
        phone.type("N.\u00ba de operaci\u00f3n (sale en tu Yape)", "00123456")
        phone.click("Enviar pago")
        // The list is read once but polled in the wait below, so the test relies on it being the
        // stub's live list of payments.
        val pagos = stub.state<List<Map<String, Any?>>>("pagos")
        // The wait also covers the toast, so its text is checked only after the screen has reacted
        // to the stub's answer.
        awaitMain("the stub's payment") { pagos.isNotEmpty() && ShadowToast.getLatestToast() != null }
        // 15 is an Int, and equality is by equals, so an amount stored as a Long or Double would
        // not match.
        assertEquals(listOf("duo", 15, "00123456", "pendiente"), pagos.single().let { listOf(it["plan"], it["monto"], it["numero_operacion"], it["estado"]) })
        assertEquals("Pago enviado. En cuanto lo verifiquemos, tu plan se activa solo.", ShadowToast.getTextOfLatestToast())
        phone.close()
    }

    @Test
    fun aJoinedAccountTakesItsPointsOffThePrice() {
        // revende (not a reseller's client) joined with 800 points: up to S/ 8 off its plan (familiar, S/ 20).
        val revende = stub.state<Map<String, Any>>("accounts").getValue("c-revende")
        // The field is set before sign-in, so the first rewards load already sees the account as
        // joined.
        revende.javaClass.getDeclaredField("unido").apply { isAccessible = true }.setBoolean(revende, true)
        signInProfile("revende", "revende123", "p-rev-1", "2468")
        val phone = Phone()
        // The pill's label shows the discount and points, so its appearance shows the joined state
        // was loaded.
        awaitMain("the rewards pill") { phone.node("\u2b50 S/ 8 \u00b7 800 pts") != null }
        phone.click("\u2b50 S/ 8 \u00b7 800 pts")
        awaitMain("Pagar") { phone.node("Pagar") != null }
        phone.click("Pagar")
        awaitMain("the discount") { phone.node("Tienes 800 puntos. Descuentas hasta S/ 8.") != null }
        // The slider has no label. It is taken as the first node that exposes SetProgress, and 8f
        // asks for the whole discount offered.
        phone.nodes().first { it.config.contains(SemanticsActions.SetProgress) }.config[SemanticsActions.SetProgress].action!!(8f)
        awaitMain("the total less the discount") { phone.node("Descuento: S/ 8 (800 puntos)") != null && phone.node("S/ 17") != null }
        phone.type("N.\u00ba de operaci\u00f3n (sale en tu Yape)", "00999")
        phone.click("Enviar pago")
        val pagos = stub.state<List<Map<String, Any?>>>("pagos")
        awaitMain("the stub's payment") { pagos.isNotEmpty() }
        // Only the plan and the recorded amount are checked here.
        assertEquals(listOf("familiar", 12), pagos.single().let { listOf(it["plan"], it["monto"]) })
        phone.close()
    }
}
