/*
 * Builds the content of a padded screen area: a box node sized to the padding holds either d3_2.a,
 * while ManageProfilesState.isLoading is true, or H3.e_2.a. H3.e_2.a gets G.b_2(3), 16f padding,
 * 16f and 12f spacings and an item lambda from u_2. That lambda is built from the constructor's
 * holders and numbers and is remembered until uiState, position, listener or limit changes. A
 * non-null error in the state also adds an o4_2.b call inside the box, with its action from
 * SnackbarActionContent over onLink and its message from StringContent.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.profiles.manage

import androidx.compose.ui.Modifier as J_2
import D.K0_2
import D.m_2
import D.t_2
import D.u_2
import D.v0_2
import D.x_2
import androidx.compose.foundation.layout.PaddingValues as z0_2
import D0.v_2
import androidx.navigation.NavHostController
import androidx.compose.ui.layout.MeasurePolicy as Q_2
import content.StringContent
import player.d3_2
import player.o4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import g0.r
import w0.n_2
import androidx.compose.ui.Modifier as q_2

/**
 * uiState must hold a ManageProfilesState, because invoke casts its value on every run.
 */
class PaddedContent(
    @JvmField val uiState: MutableState<Any?>,
    @JvmField val position: Int,
    @JvmField val listener: NavHostController,
    @JvmField val limit: Int,
    @JvmField val pageState: MutableState<Any?>,
    @JvmField val onRetry: MutableState<Any?>,
    @JvmField val onLink: ManageProfilesViewModel
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(padding: Any?, composer: Any?, changed: Any?) {
        val paddingValues = padding as v0_2
        composer as Composer
        val flags = (changed as Number).toInt()
        // When bits 0x6 are clear, padding is compared and 4 or 2 is added; 0x13 keeps bits 0x1,
        // 0x2 and 0x10. Example: flags 16 with unchanged padding gives 18, and 18 and 0x13 = 18,
        // so a skipping composer skips; flags 0 gives 2, so the box is built.
        if (((if ((flags and 6) == 0) flags or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else flags)
                    and 0x13) == 18 && (composer as Composer).skipping
        ) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val modifier = n_2.p
            val fillSize: J_2 = K0_2.c
            val boxModifier: q_2 = D.e_2.x(fillSize, paddingValues)
            val boxPolicy: Q_2 = t_2.d(w0.b_2.p, false)
            val impl = composer as Composer
            val boxKey = impl.compositeKeyHashCode.hashCode()
            val boxLocals: CompositionLocalMap = impl.currentCompositionLocalMap
            val boxMaterialized: q_2 = w0.a_2.c(composer, boxModifier)
            val constructor: () -> Any? = W0.g_2.b
            // The box node follows the same create-or-reuse, set and endNode order; its endNode at
            // the very end comes after the loading or grid branch and the optional o4_2.b call.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            r.F(composer, W0.g_2.f, boxPolicy)
            r.F(composer, W0.g_2.e, boxLocals)
            r.F(composer, W0.g_2.g, boxKey)
            r.B(composer, W0.g_2.h)
            r.F(composer, W0.g_2.d, boxMaterialized)
            val boxScope: x_2 = x_2.a
            // Each isLoading outcome gets its own replace group key, so the slot table can switch
            // between the two; reading uiState.value here also subscribes the box to state
            // changes.
            if ((uiState.value as ManageProfilesState).isLoading) {
                impl.startReplaceGroup(591689969)
                val color = ManageProfilesScreenKt.accentColor
                val indicatorModifier: q_2 = boxScope.a(modifier, w0.b_2.t)
                d3_2.a(indicatorModifier, color, 0.0f, 0L, 0, 0.0f, composer, 48, 60)
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(591894011)
                val columns = G.b_2(3)
                val gap = 16f
                val contentPadding = z0_2(gap, gap, gap, gap)
                val narrowSpacing: D.j_2 = m_2.h(12f)
                val wideSpacing: D.j_2 = m_2.h(gap)
                impl.startReplaceGroup(-1224400529)
                // The plain or makes every comparison record its slot; pageState and onRetry go
                // into u_2 but are not compared, so a new holder in either keeps the old lambda
                // until one of the four compared inputs changes.
                val argsChanged = impl.changed(uiState) or impl.changed(position) or impl.changedInstance(listener) or impl.changed(limit)
                var gridContent = impl.rememberedValue()
                if (argsChanged || gridContent === Composer.Empty) {
                    val created = u_2(position, limit, uiState, pageState, listener, onRetry)
                    impl.updateRememberedValue(created)
                    gridContent = created
                }
                val gridItems = gridContent as Function1<Any?, Unit>
                impl.endReplaceGroup()
                H3.e_2.a(
                    columns, fillSize, null, contentPadding, wideSpacing, narrowSpacing, null, false, null,
                    gridItems, composer, 1772592, 0, 916
                )
                impl.endReplaceGroup()
            }
            // error is read after the branch, so the o4_2.b call can appear during loading as
            // well; group -119409400 keeps the slots aligned when error toggles between null and a
            // value.
            val error = (uiState.value as ManageProfilesState).error
            impl.startReplaceGroup(-119409400)
            if (error != null) {
                val snackbarModifier: q_2 = D.e_2.y(boxScope.a(modifier, w0.b_2.w), 16f)
                val containerColor = ManageProfilesScreenKt.snackbarColor
                val contentColor = v_2.d
                // Both lambda slots pass through q0.e_2.e with fixed keys; SnackbarActionContent
                // receives onLink with index 0, and StringContent receives the error with 13.
                o4_2.b(
                    snackbarModifier, q0.e_2.e(1458125034, SnackbarActionContent(onLink, 0), composer), null, null,
                    containerColor, contentColor, 0L, 0L,
                    q0.e_2.e(-884099614, StringContent(error, 13), composer), composer, 807075888, 412
                )
            }
            impl.endReplaceGroup()
            impl.endNode()
        }
    }
}
