package app.accounts

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.player.state.Success
import com.branodor.app.Phone
import com.branodor.app.appSession
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The admin's panel from the phone home: its top bar's "Admin" opens admin_home, whose VIP creation creates an
 * account on the stub (which then signs in); back on admin_home, the DGO accounts list the stub's accounts, and one refreshes.
 */
@RunWith(RobolectricTestRunner::class)
class AdminPanelTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theAdminCreatesAVipAccountAndListsTheDgoAccounts() {
        signInProfile("admin", "admin123", "p-adm-1", "0000")
        val phone = Phone()
        awaitMain("the admin action") { phone.button("Admin") != null }
        phone.button("Admin")!!()
        awaitMain("the admin home") { phone.node("Administración") != null }
        phone.button("Crear cuenta VIP")!!()
        awaitMain("the VIP form") { phone.node("PIN (4 dígitos)") != null && phone.node("Administración") == null }
        phone.type("Usuario (login + nombre del perfil)", "vipnuevo")
        phone.type("PIN (4 dígitos)", "4321")
        phone.button("Crear cuenta VIP")!!()
        // Its "Cuenta creada" dialog is a window of its own; the form starts empty again.
        awaitMain("the created account") { phone.node("vipnuevo") == null }
        phone.button("Atrás")!!()
        awaitMain("the admin home again") { phone.node("DirecTV GO · Cuentas") != null && phone.node("PIN (4 dígitos)") == null }
        phone.button("DirecTV GO · Cuentas")!!()
        awaitMain("the DGO accounts") { phone.node("Proveedor principal") != null && phone.node("Proveedor de respaldo") != null }
        assertNotNull(phone.node("Canales: 2/3"))
        // The first account's refresh: the stub refreshes it and the list reloads.
        phone.button("Refrescar")!!()
        awaitMain("the refreshed account") { phone.node("\u2713 Refrescar") != null }
        phone.close()
        // The new account signs in.
        assertTrue(runBlocking { appSession(RuntimeEnvironment.getApplication()).auth.login(LoginRequest("vipnuevo", "4321")) } is Success)
    }

    /** The button showing or described as [text] (the profile row, also "Admin", is not one; a title is not either). */
    private fun Phone.button(text: String) = nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Role) == Role.Button && (n.config.getOrNull(SemanticsProperties.Text).orEmpty()
            .map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(text)
    }?.config?.get(SemanticsActions.OnClick)?.action
}
