/*
 * Composable that, for kind 1, wraps a kind 0 instance in RequestNotificationPermission. For kind
 * 0 it emits a column holding a ConnectivityBanner driven by premiumState and a weighted box, then
 * manages a remembered showPremium flag. PremiumEventsCollector, keyed on the activity, feeds
 * activity.premiumEvents.events into that flag. While the flag is true, b0.a_2.c receives a
 * remembered dismiss action and ContentLambda content built from the gate's current state. When
 * ConnectivityScreen builds this screen, premiumState carries the connection state.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2

import androidx.compose.runtime.Composer

import D.K0_2
import app.accounts.ContentLambda
import app.util.ConnectivityBanner
import com.branodor.app.MainActivity
import kotlinx.coroutines.CoroutineScope

class PremiumScreen(
    val activity: MainActivity,
    val premiumState: androidx.compose.runtime.MutableState<Boolean>,
    val kind: Int
) : (Composer, Int) -> Any {
    override fun invoke(composer: Composer, changed: Int): Any = when (kind) {
        0 -> premiumContent(composer, changed)
        else -> {
            if ((changed and 3) == 2 && (composer as Composer).skipping) {
                (composer as Composer).skipToGroupEnd()
            } else {
                app.compose.NotificationPermissionScreen.RequestNotificationPermission(
                    q0.e_2.e(1340809898, PremiumScreen(activity, premiumState, 0), composer), composer, 6)
            }
            Unit
        }
    }

    private fun premiumContent(composer: Composer, changed: Int): Any {
        // Skips the body when the low two bits of changed are 2 and the composer reports skipping.
        if ((changed and 3) == 2) {
            val skipping = composer as Composer
            if (skipping.skipping) {
                skipping.skipToGroupEnd()
                return Unit
            }
        }
        val modifier = w0.n_2.p
        val fillMax = K0_2.c
        val columnPolicy = D.z_2.a(D.m_2.c, w0.b_2.B, composer, 0)
        val impl = composer as Composer
        val columnKeyHash = impl.compositeKeyHashCode.hashCode()
        val columnLocals = impl.currentCompositionLocalMap
        val columnModifier = w0.a_2.c(composer, fillMax)
        val nodeConstructor = W0.g_2.b
        // Columna: crea o reutiliza el nodo y le aplica política, locals, hash y modificador.
        impl.startReusableNode()
        // inserting is true on first composition, when a node is created with nodeConstructor;
        // later compositions reuse the existing node.
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = W0.g_2.f
        // Properties are set in a fixed order: measure policy, composition locals, key hash, the
        // applyOnSet step, then the modifier.
        g0.r.F(composer, setMeasurePolicy, columnPolicy)
        val setLocals = W0.g_2.e
        g0.r.F(composer, setLocals, columnLocals)
        val setKeyHash = W0.g_2.g
        g0.r.F(composer, setKeyHash, columnKeyHash)
        val applyOnSet = W0.g_2.h
        g0.r.B(composer, applyOnSet)
        val setModifier = W0.g_2.d
        g0.r.F(composer, setModifier, columnModifier)
        // premiumState.value is read during composition, so a change to that state recomposes this
        // content.
        ConnectivityBanner.Banner(premiumState.value as Boolean, null, composer, 0)
        val fillWidth = K0_2.f(modifier, 1.0f)
        if (!(1.0f > 0.0)) {
            E.a_2.a("invalid weight; must be greater than zero")
        }
        val weighted = fillWidth.f(D.m0_2(1.0f, true))
        val boxPolicy = D.t_2.d(w0.b_2.p, false)
        val boxKeyHash = impl.compositeKeyHashCode.hashCode()
        val boxLocals = impl.currentCompositionLocalMap
        val boxModifier = w0.a_2.c(composer, weighted)
        // Caja con peso 1 dentro de la columna.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        g0.r.F(composer, setMeasurePolicy, boxPolicy)
        g0.r.F(composer, setLocals, boxLocals)
        u.a_2.q(boxKeyHash, composer, setKeyHash, composer, applyOnSet)
        g0.r.F(composer, setModifier, boxModifier)
        androidx.leanback.widget.V_2.c(null, composer, 0)
        impl.endNode()
        impl.endNode()
        // Estado recordado: si el diálogo Premium está visible.
        impl.startReplaceGroup(1849434622)
        // Remembered once with the initial value false. Later recompositions read the same
        // MutableState, so writes from the collector or the dismiss action persist.
        var showPremiumSlot = impl.rememberedValue()
        val empty = Composer.Empty
        if (showPremiumSlot === empty) {
            showPremiumSlot = g0.r.y(false)
            impl.updateRememberedValue(showPremiumSlot)
        }
        val showPremium = showPremiumSlot as androidx.compose.runtime.MutableState<Boolean>
        impl.endReplaceGroup()
        impl.startReplaceGroup(-1633490746)
        val activity = this.activity
        val activityChanged = impl.changedInstance(activity)
        var effectSlot = impl.rememberedValue()
        // Rebuilt only when the activity instance changes, so the collector keeps writing into the
        // showPremium instance remembered above.
        if (activityChanged || effectSlot === empty) {
            effectSlot = PremiumEventsCollector(activity, showPremium)
            impl.updateRememberedValue(effectSlot)
        }
        val effect = effectSlot as suspend CoroutineScope.() -> Unit
        impl.endReplaceGroup()
        g0.r.f(composer, effect, Unit)
        if (showPremium.value as Boolean) {
            val premium = activity.premiumGate.currentState()
            impl.startReplaceGroup(5004770)
            var dismissSlot = impl.rememberedValue()
            if (dismissSlot === empty) {
                // Remembered without keys. It captures only showPremium, which is itself
                // remembered, so the single instance stays valid.
                dismissSlot = { showPremium.value = false }
                impl.updateRememberedValue(dismissSlot)
            }
            val dismiss = dismissSlot as () -> Unit
            impl.endReplaceGroup()
            b0.a_2.c(dismiss, null, q0.e_2.e(599100344,
                ContentLambda(premium, activity, showPremium, 13), composer), composer, 390, 2)
        }
        return Unit
    }
}
