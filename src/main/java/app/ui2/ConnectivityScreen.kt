/*
 * Composable body with two roles picked by kind. kind 1 only wraps a kind 0 instance in
 * ContentWrapper.wrap. kind 0 reads MainActivity's connection and premium state flows and builds a
 * notification permission launcher with a side effect keyed on it. It then derives a PremiumLocks
 * value from the current FreeAccessState and hands the connection state down as the Boolean state
 * of a PremiumScreen with kind 1.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2

import androidx.compose.runtime.Composer

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.heartbeat.FreeAccessState
import app.premium.PremiumLocals
import app.premium.PremiumLocks
import com.branodor.app.MainActivity
import kotlinx.coroutines.CoroutineScope

class ConnectivityScreen(
    val activity: MainActivity,
    val kind: Int
) : (Composer, Int) -> Any {
    override fun invoke(composer: Composer, changed: Int): Any {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer is skipping, the body
                // is skipped. For example, changed = 6 gives 6 and 3 = 2, so the group may be
                // skipped. With changed = 0 the body always runs.
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val activity = this.activity
                val network = androidx.leanback.transition.k.n(activity.connectivityObserver.connectionState, composer)
                val premium = androidx.leanback.transition.k.n(activity.premiumGate.stateFlow, composer)
                val impl = composer as Composer
                val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
                val contract = androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
                impl.startReplaceGroup(1849434622)
                // rememberedValue returns Composer.Empty only the first time this slot is read. So
                // the result callback is built once, and the same instance reaches the launcher on
                // every recomposition.
                var resultSlot = impl.rememberedValue()
                val empty = Composer.Empty
                if (resultSlot === empty) {
                    resultSlot = x.D_2(7)
                    impl.updateRememberedValue(resultSlot)
                }
                val onResult = resultSlot as (Any?) -> Unit
                impl.endReplaceGroup()
                val permissionLauncher = androidx.leanback.transition.g_2.x(contract, onResult, composer)
                // El efecto se recrea si cambia el contexto, la activity o el launcher.
                impl.startReplaceGroup(-1746271574)
                // Uses or rather than || so that every changedInstance call runs and records its
                // current instance. With short-circuiting, the later checks would be left
                // unevaluated.
                val keysChanged = impl.changedInstance(context) or impl.changedInstance(activity) or impl.changedInstance(permissionLauncher)
                var effectSlot = impl.rememberedValue()
                if (keysChanged || effectSlot === empty) {
                    effectSlot = NotificationPermissionCoroutine(context, activity, permissionLauncher)
                    impl.updateRememberedValue(effectSlot)
                }
                val requestPermission = effectSlot as suspend CoroutineScope.() -> Unit
                impl.endReplaceGroup()
                g0.r.f(composer, requestPermission, Unit)
                // series is locked only when the account is neither premium nor flagged
                // seriesLibre. esPremium = false with seriesLibre = true gives series = false, and
                // both false gives true. freeAccount is the negated esPremium, and the rest are
                // copied as they are.
                val locks: PremiumLocks = PremiumLocks(
                    freeAccount = !(premium.value as FreeAccessState).esPremium,
                    series = (premium.value as FreeAccessState).let { !(it.esPremium || it.seriesLibre) },
                    freeMovies = (premium.value as FreeAccessState).pelisFree,
                    premiumSeasons = (premium.value as FreeAccessState).temporadasPremium,
                    cutSeasons = (premium.value as FreeAccessState).temporadasCorte,
                    tvMode = (premium.value as FreeAccessState).tvModo,
                    freeRadio = (premium.value as FreeAccessState).radioLibre)
                g0.r.a(PremiumLocals.localPremiumLocks.a(locks),
                    q0.e_2.e(894830488, PremiumScreen(activity, network, 1), composer), composer, 56)
                return Unit
            }
            else -> {
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    app.compose.ContentWrapper.wrap(
                        q0.e_2.e(802616408, ConnectivityScreen(activity, 0), composer), composer, 6)
                }
                return Unit
            }
        }
    }
}
