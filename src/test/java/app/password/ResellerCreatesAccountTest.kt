package app.password

import app.auth.AuthModule
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The seeded reseller opens the panel (PasswordViewModel with the PerfilRemoteSource AuthModule builds),
 * creates a client account through the form's submit handler, and the panel reloads with the new
 * account and one personal credit less.
 */
@RunWith(RobolectricTestRunner::class)
class ResellerCreatesAccountTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aResellerCreatesAClientAccountAndSpendsACredit() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, api, auth) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("revende", "revende123")) } is Success)

        val panel = PasswordViewModel(AuthModule.perfilRemoteSource(AuthModule.resellerRepository(api, ErrorHandler())))
        awaitMain("the panel") { !panel.state.value.isLoading }
        assertEquals(null, panel.state.value.error)
        assertEquals(5, panel.state.value.creditos!!.personal.saldo)
        assertEquals(listOf("premium", "vencido"), panel.state.value.cuentas.map { it.username }.sorted())

        RegisterSubmitHandler(panel).invoke(" cliente1 ", "clave123", "personal", true, " 987111222 ")
        awaitMain("the new account") { panel.state.value.cuentas.any { it.username == "cliente1" } }
        val state = panel.state.value
        assertTrue(state.crearOk && !state.creando)
        assertEquals(4, state.creditos!!.personal.saldo)
        val cuenta = state.cuentas.single { it.username == "cliente1" }
        assertEquals("personal" to "987111222", cuenta.plan to cuenta.celular)
    }
}
