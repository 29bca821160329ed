/*
 * Signs the seeded reseller in, drives the home screen through Phone by visible labels, opens the
 * create-account dialog and types into its Compose fields by calling their semantics SetText
 * actions, then submits. Every step waits with awaitMain because screens and the dialog appear
 * asynchronously. The dialog has its own window, so its fields and buttons are searched from that
 * window's decorView, not through phone. The final check is a fresh login with the new
 * credentials, outside the UI.
 */
package app.password

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.player.state.Success
import app.player.ui.click
import app.player.ui.composeRoot
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The seeded reseller opens the panel from the home's top bar: its points card shows the balance, and its
 * "Crear cuenta" form creates a client account with a note, which then signs in.
 */
@RunWith(RobolectricTestRunner::class)
class ResellerCreatesAccountTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aResellerCreatesAClientAccountWithANoteThatSignsIn() {
        // The profile is signed in before Phone is created, so the home opens already signed in.
        signInProfile("revende", "revende123", "p-rev-1", "2468")
        val phone = Phone()
        awaitMain("the reseller's action") { phone.node("Revendedor") != null }
        phone.click("Revendedor")
        // Both the label and the amount must show, so the wait lasts until the balance has loaded
        // and not just until the card appears.
        awaitMain("the points card") { phone.node("\u2b50 Saldo por puntos") != null && phone.node("S/ 800") != null }
        phone.click("Crear cuenta")
        // getLatestDialog is null until a dialog exists, so the check is null-safe and true only
        // once it is showing.
        awaitMain("the form") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val form = ShadowDialog.getLatestDialog().window!!.decorView
        // For each label, this takes the first node whose text includes that label and that
        // accepts SetText, then sets the text on it; first throws if no such field exists.
        listOf("Usuario" to "cliente1", "Contrase\u00f1a" to "clave123", "Notas (opcional)" to "cliente de prueba").forEach { (label, text) ->
            form.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(true)
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && SemanticsActions.SetText in n.config }
                .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        }
        // The account type is chosen before Crear is pressed.
        form.click("Personal (1 cr\u00e9dito personal)")
        form.click("Crear")
        // The dialog closing marks the create call as done; the check also passes when no dialog
        // is left.
        awaitMain("the form closed on the created account") { ShadowDialog.getLatestDialog()?.isShowing != true }
        phone.close()
        // A successful login proves the account exists with that password.
        assertTrue(runBlocking { appSession(RuntimeEnvironment.getApplication()).auth.login(LoginRequest("cliente1", "clave123")) } is Success)
    }
}
