package app.rewards

import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home's rewards pill opens mis_puntos (RewardsScreen over the Hilt PlanViewModel) against the stub. */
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
}
