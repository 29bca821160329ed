package plan

import android.os.Looper
import app.network.error.ErrorHandler
import app.player.state.Success
import app.rewards.CodeSaveAction
import androidx.compose.runtime.mutableStateOf
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Rewards (job 50) and pay-plan by Yape (job 51) through PlanViewModel as PlanModule and
 * SwitchingProvider2 build it, against the stub, signed in with the seeded premium account.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    @get:Rule val stub = StubServerRule()

    private fun signedInViewModel(): PlanViewModel {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, api, auth) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("premium", "premium123")) } is Success)
        return PlanViewModel(
            PlanModule.recompensasRepository(api, ErrorHandler(), app),
            PlanModule.recentlyWatchedStore(app),
        )
    }

    private fun PlanViewModel.awaitState(done: (RecompensasState) -> Boolean): RecompensasState {
        for (attempt in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state.value)) break
            Thread.sleep(25)
        }
        return state.value
    }

    private fun account(id: String): Any = stub.state<Map<String, Any>>("accounts").getValue(id)

    private fun Any.field(name: String): java.lang.reflect.Field =
        javaClass.getDeclaredField(name).apply { isAccessible = true }

    @Test
    fun aPremiumAccountJoinsEntersAReferralCodeAndReservesARedemption() {
        // The seeded premium account starts outside the programme here, so joining has something to do.
        account("c-premium").field("unido").setBoolean(account("c-premium"), false)
        val referrer = (account("c-revende").field("perfiles").get(account("c-revende")) as List<*>)[0]!!
        val code = referrer.field("codigo").get(referrer) as String
        val vm = signedInViewModel()

        vm.refresh()
        val loaded = vm.awaitState { it.estado != null && !it.cargando }.estado!!
        assertTrue(!loaded.unido && loaded.disponible)

        // Joining, as the rewards screen's "accept" action launches it, with the conditions version read.
        vm.launchAction(RefreshPlanTask(vm, loaded.condicionesVersion)::run, "¡Ya eres parte de Acme Recompensas!")
        val joined = vm.awaitState { it.estado?.unido == true }
        assertEquals("¡Ya eres parte de Acme Recompensas!", joined.aviso)
        vm.clearNotice()

        // The referral code typed in lower case with spaces, saved through the screen's action.
        CodeSaveAction(vm, mutableStateOf<Any?>("  ${code.lowercase()} "), 0).invoke()
        val referred = vm.awaitState { it.estado?.referido?.referidoPor != null }
        assertEquals("revende", referred.estado!!.referido!!.referidoPor)
        assertEquals("¡Código guardado! Recibirás tu regalo con tu primer pago.", referred.aviso)

        // 1250 points are S/ 12, under the familiar plan's S/ 20: all 12 can be reserved.
        val soles = minOf(referred.estado!!.saldoSoles, referred.estado!!.precioPlan)
        vm.launchAction(SyncPlansTask(vm, soles)::run, "Reservado")
        val reserved = vm.awaitState { it.estado?.canjeReservado == soles && !it.enviando }
        assertEquals(12, reserved.estado!!.canjeReservado)
        assertEquals(12, account("c-premium").field("canjeReservado").getInt(account("c-premium")))
    }

    @Test
    fun theYapePaymentInfoLoadsForThePayPlanScreen() {
        val vm = signedInViewModel()
        vm.recargarPago()
        val pago = vm.awaitState { it.pago != null || it.error != null }.pago!!
        assertEquals("987654321", pago.yape.numero)
        assertEquals(listOf("personal", "duo", "familiar"), pago.planes.map { it.plan })
        assertEquals("familiar", pago.planActual)
        // Joined with 1250 points at 100 a sol: S/ 12 off at most.
        assertEquals(12, pago.maxDescuento)
    }
}
