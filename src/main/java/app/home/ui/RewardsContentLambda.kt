/*
 * Runs many Compose content bodies, plus callbacks that take a scope and an index, behind one
 * two-argument function, and picks the body by the integer kind fixed at construction. Composable
 * kinds receive a Composer and a changed-flags Int and read their inputs from first and second
 * with unchecked casts. They then either skip their group or emit layout nodes through the
 * startReusableNode, createNode or useNode, and endNode sequence. Click actions and other
 * callbacks are cached in the composer's slot table with rememberedValue and
 * updateRememberedValue, and are rebuilt when their keys change or while the slot still holds
 * Composer.Empty. Kinds 1, 21, 22, 23 and any unmatched kind instead take the item at the index
 * from the List in second and pass it to the function in first. Each kind expects specific types
 * in first and second, and a mismatch throws ClassCastException at the first cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.home.ui

import D.E0_2
import D.I0_2
import D.K0_2
import D.Y
import D.m0_2
import D.t_2
import androidx.compose.foundation.layout.PaddingValues as z0_2
import D.z_2
import D0.v_2
import android.content.Context
import app.actions.ViewModelAction
import app.banner.BannerContentLambda
import app.banner.BannerState
import app.banner.BannerViewModel
import app.dialog.DialogComposables
import app.dialog.DialogController
import app.music.ui.ActionRunner
import app.rewards.ColorAccent
import app.rewards.ColorBorder
import app.rewards.ColorCardSurface
import app.rewards.ColorMuted
import app.rewards.RewardTierRow
import app.rewards.RewardsComposables
import app.rewards.guide.RewardTier
import app.rewards.guide.RewardsGuide
import app.title.StateTitleLambda
import app.topbar.BackNavigationLambda
import app.topbar.TopBarTheme
import app.tuner.KeypadClick
import app.tuner.TunerColors
import com.branodor.core.network.api.dto.recompensas.PagoInfoDto
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto
import player.P4_2
import player.W4_2
import player.f3_2
import player.l1_2
import player.m2_2
import player.m3_2
import player.m5_2
import player.p1_2
import androidx.compose.material3.Typography as p5_2
import player.x0_2
import player.x3_2
import f0.G_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import g0.r
import u.w_2

/**
 * Composable and grid-span lambda bodies merged into one class; [kind] selects the body.
 */
class RewardsContentLambda(val kind: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * This form leaves `first` where it is and moves `state` into `second`, so bodies that read
     * `second as MutableState` accept instances built this way. The primary constructor takes kind first;
     * this one takes it last.
     */
    constructor(state: MutableState<Any?>, first: Any?, kind: Int) : this(kind, first, state)

    /**
     * Kind 17. Emits a row holding a weighted column and a button. The column shows the Yape
     * number at size 22 above the holder name at size 13 in ColorMuted. first must be a Context
     * and second a PagoInfoDto. The column's endNode runs before the click action is read, so the
     * button becomes the row's second child and is not part of the column.
     */
    private fun yapeCard(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Low two bits equal to 2 (flags 2 or 6, for example) let the group skip, and then only
        // when the composer is also skipping. Flags 0, 1 or 3 always run the body.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val vertical = w0.b_2.z
            val modifier = w0.n_2.p
            val rowPolicy = E0_2.a(D.m_2.a, vertical, composer, 48)
            val impl = composer as Composer
            val hash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
            val locals = impl.currentCompositionLocalMap
            val materialized = w0.a_2.c(composer, modifier)
            val factory = W0.g_2.b
            // Each node is emitted in the same order: start a reusable node, create it while
            // inserting or reuse the existing one otherwise, apply the values through r.F and r.B,
            // and later close it with endNode. Leaving out the endNode would unbalance the
            // composer's node stack.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = W0.g_2.f
            r.F(composer, setPolicy, rowPolicy)
            val setLocals = W0.g_2.e
            r.F(composer, setLocals, locals)
            val setHash = W0.g_2.g
            r.F(composer, setHash, hash)
            val reuse = W0.g_2.h
            r.B(composer, reuse)
            val setModifier = W0.g_2.d
            r.F(composer, setModifier, materialized)
            if (!(1.0f > 0.0)) {
                E.a_2.a("invalid weight; must be greater than zero")
            }
            // The column's modifier comes from m0_2(1.0f, true), the same call the titled texts in
            // kinds 15 and 16 pass as their modifier.
            val weight = m0_2(1.0f, true)
            val columnPolicy = z_2.a(D.m_2.c, w0.b_2.B, composer, 0)
            val columnHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
            val columnLocals = impl.currentCompositionLocalMap
            val columnMaterialized = w0.a_2.c(composer, weight)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            r.F(composer, setPolicy, columnPolicy)
            r.F(composer, setLocals, columnLocals)
            // The column writes its hash through u.a_2.q with the same setter objects the row
            // uses, instead of the separate r.F and r.B calls used for the row above.
            u.a_2.q(columnHash, composer, setHash, composer, reuse)
            r.F(composer, setModifier, columnMaterialized)
            val pagoInfo = second as PagoInfoDto
            W4_2.b(pagoInfo.yape.numero, null, v_2.d, b0.a_2.x(22), l1.k.u, 0L, null, 0L, 0, false, 0, 0, null, composer,
                1597824, 0, 262058)
            W4_2.b(pagoInfo.yape.titular, null, ColorMuted, b0.a_2.x(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                24960, 0, 262122)
            impl.endNode()
            // The replace group keeps the remembered click action in its own slot group, apart
            // from the nodes emitted before it.
            impl.startReplaceGroup(-1633490746)
            val context = first as Context
            // The click action is rebuilt only when the context or the payment info has changed,
            // or when the slot still holds Composer.Empty on the first pass. Otherwise the instance stored
            // by m0 is read back through P().
            val changed = impl.changedInstance(context) or impl.changedInstance(pagoInfo)
            var onClick = impl.rememberedValue()
            if (changed || onClick === Composer.Empty) {
                onClick = ActionRunner(12, context, pagoInfo)
                impl.updateRememberedValue(onClick)
            }
            impl.endReplaceGroup()
            // The button content is RewardsComposables.yapeButtonContent. A click runs
            // ActionRunner kind 12 with the Context and the PagoInfoDto captured when the action
            // was last rebuilt.
            f3_2.p(onClick as () -> Unit, null, false, null, null, null, RewardsComposables.yapeButtonContent, composer,
                805306368, 510)
            impl.endNode()
        }
        return Unit
    }

    /**
     * Kind 18. Wraps the title and back-navigation bodies in composable lambdas with fixed keys,
     * so they keep their identity across recompositions. It passes them, with a color derived from
     * TopBarTheme.containerColor through m5_2.b, to d0.q_2.b.
     */
    private fun topBar(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Kind 18. `second` must be an MutableState for the title and `first` a androidx.navigation.NavHostController for the back
            // navigation.
            val title = q0.e_2.e(-546621012, StateTitleLambda(second as MutableState<Any?>, 8), composer)
            val navigationIcon = q0.e_2.e(640356330, BackNavigationLambda(first as androidx.navigation.NavHostController, 0), composer)
            val defaultHeight = m5_2.a
            d0.q_2.b(title, null, navigationIcon, null, 0.0f, null, m5_2.b(TopBarTheme.containerColor, composer), composer,
                390, 186)
        }
        return Unit
    }

    /**
     * Kind 19. first must be a DialogController and second a () -> Unit. The button content is
     * DialogComposables.buttonContent, and a click runs ActionRunner kind 13 with both values.
     */
    private fun actionButton(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val impl = composer as Composer
            impl.startReplaceGroup(-1633490746)
            val controller = first as DialogController
            val controllerChanged = impl.changedInstance(controller)
            val onDone = second as () -> Unit
            // The action is rebuilt when the controller is a different instance, because
            // changedInstance compares by identity, or when onDone compares unequal, because
            // changed uses equals.
            val changed = controllerChanged or impl.changed(onDone)
            var onClick = impl.rememberedValue()
            if (changed || onClick === Composer.Empty) {
                onClick = ActionRunner(13, controller, onDone)
                impl.updateRememberedValue(onClick)
            }
            impl.endReplaceGroup()
            f3_2.p(onClick as () -> Unit, null, false, null, null, null, DialogComposables.buttonContent, composer,
                805306368, 510)
        }
        return Unit
    }

    /**
     * Kind 20. first must be a BannerViewModel and second the MutableState whose value is a
     * BannerState. The banner content is shown and hidden through w_2.b with enter and exit
     * transitions built here.
     */
    private fun animatedBanner(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changedFlags = (p2 as Number).toInt()
        // expandFrom is fixed to w0.b_2.A, so both alignment choices below depend only on whether
        // it equals w0.b_2.y.
        val expandFrom = w0.b_2.A
        if ((changedFlags and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val state = second as MutableState<Any?>
            // The banner is visible only while BannerState.message is non-null. The same MutableState is
            // passed on to BannerContentLambda.
            val visible = (state.value as BannerState).message != null
            val defaultSpec = u.I_2.a
            val one: Long = 1
            // Packs the value 1 into both 32-bit halves of a Long: 1 and 0xffffffff gives 1, and 1
            // shl 32 gives 4294967296, so the result is 4294967297. That value goes through t1.l
            // into both transition specs.
            val threshold = (one and 0xffffffffL) or (one shl 32)
            // Enter and exit specs take identical arguments (0.0f, 400.0f, the packed value, 1)
            // but are built as two separate values, so changing one leaves the other as is.
            val enterSpec = v.d_2.v(0.0f, 400.0f, t1.l(threshold), 1)
            val initialHeight = u.d_2.w
            val top = w0.b_2.y
            val isTop = expandFrom == top
            val center = w0.b_2.t
            val bottomCenter = w0.b_2.w
            val topCenter = w0.b_2.q
            // When expandFrom equals w0.b_2.y the alignment is topCenter, and in every other case
            // it is bottomCenter.
            val enterAlignment = if (isTop) topCenter else if (expandFrom == expandFrom) bottomCenter else center
            // The enter transition passes 1 and initialHeight to k9.u_2, while the exit built at
            // the w_2.b call passes 2 and targetHeight.
            val enter = u.I_2.b(k9.u_2(1, initialHeight), enterSpec, enterAlignment)
            val exitSpec = v.d_2.v(0.0f, 400.0f, t1.l(threshold), 1)
            val targetHeight = u.d_2.x
            val exitAlignment = if (expandFrom == top) topCenter else if (expandFrom == expandFrom) bottomCenter else center
            // The content is BannerContentLambda, which receives the same MutableState, so the
            // banner body reads the same BannerState that decides visibility.
            w_2.b(visible, null, enter, u.I_2.f(k9.u_2(2, targetHeight), exitSpec, exitAlignment), null,
                q0.e_2.e(-1041867738, BannerContentLambda(first as BannerViewModel, state, 0), composer), composer,
                200064, 18)
        }
        return Unit
    }

    /**
     * Kind 23, with the same steps as kinds 21 and 22 and any unmatched kind. It takes the item at
     * the index from the List in second and calls the h1.E_2 in first with the scope and that
     * item. It returns a new G.d_2 built from the result's a field. An index outside the list
     * throws IndexOutOfBoundsException.
     */
    private fun gridItemSpan(p1: Any?, p2: Any?): Any? {
        val scope = p1 as G.m_2
        val index = (p2 as Number).toInt()
        val item = (second as List<*>)[index]
        val span = (first as h1.E_2).invoke(scope, item) as G.d_2
        return G.d_2(span.a)
    }

    /**
     * Dispatches on kind. Kinds 17 to 20 and 23 delegate to the private methods above. Kinds 1,
     * 21, 22 and any value outside 0 to 23 run the index lookup inline, and the rest are
     * composable bodies written inline. empty is the sentinel a slot holds before anything has
     * been remembered in it, and modifier is the base modifier the inline bodies build on.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = Composer.Empty
        val modifier = w0.n_2.p
        val unit = Unit
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Kind 0. first must be a SearchViewModel and second a MutableState holding a
                // SearchUiState. The clear button is emitted only while the query is non-empty, so
                // an empty query emits nothing here. Its action, ViewModelAction kind 2, is
                // rebuilt only when the view model instance changes.
                if (((second as MutableState<Any?>).value as SearchUiState).query.length > 0) {
                    val impl = composer as Composer
                    impl.startReplaceGroup(5004770)
                    val viewModel = first as SearchViewModel
                    val changed = impl.changedInstance(viewModel)
                    var onClick = impl.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = ViewModelAction(2, viewModel)
                        impl.updateRememberedValue(onClick)
                    }
                    impl.endReplaceGroup()
                    f3_2.h(onClick as () -> Unit, null, false, null, null, SearchBarLambdaHolder.clearButton, composer,
                        1572864, 62)
                }
                unit
            }
            1 -> {
                val scope = p1 as G.m_2
                val index = (p2 as Number).toInt()
                val item = (second as List<*>)[index]
                // Kind 1 matches the other index-based kinds, except that first is cast to A9.l
                // instead of h1.E_2.
                val span = (first as A9.l).invoke(scope, item) as G.d_2
                G.d_2(span.a)
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Kind 2. `first` is the (String) -> Unit key handler and `second` is the MutableState
                // holding the station text.
                val centered = w0.b_2.C
                // The panel modifier passes modifier through A0.j_2.b with a 16f corner value,
                // then x.z_2.f with TunerColors.panelBackground, then D.e_2.y with 20f, in that
                // order.
                val rounded = A0.j_2.b(modifier, L.f_2.a(16f))
                val panelColor = TunerColors.panelBackground
                val rectangle = D0.C_2.b
                val panelModifier = D.e_2.y(x.z_2.f(rounded, panelColor, rectangle), 20f)
                val columnPolicy = z_2.a(D.m_2.c, centered, composer, 48)
                val impl = composer as Composer
                val hash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                val locals = impl.currentCompositionLocalMap
                val materialized = w0.a_2.c(composer, panelModifier)
                val factory = W0.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                r.F(composer, W0.g_2.f, columnPolicy)
                r.F(composer, W0.g_2.e, locals)
                r.F(composer, W0.g_2.g, hash)
                r.B(composer, W0.g_2.h)
                r.F(composer, W0.g_2.d, materialized)
                W4_2.b("Sintonizar emisora", null, v_2.d, b0.a_2.x(15), l1.k.t, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058)
                D.e_2.g(composer, K0_2.h(modifier, 4f))
                val station: State<Any?> = second as MutableState<Any?>
                val value = station.value as String
                // An empty station string shows an em dash, and any other value is shown
                // unchanged, in TunerColors.accent at size 34.
                W4_2.b(if (value.length == 0) "\u2014" else value, null, TunerColors.accent, b0.a_2.x(34), l1.k.u, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058)
                D.e_2.g(composer, K0_2.h(modifier, 14f))
                impl.startReplaceGroup(368185778)
                // keypad rows
                val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"),
                    listOf("\u2190", "0", "OK")).iterator()
                while (rows.hasNext()) {
                    val row = rows.next() as Iterable<*>
                    val gap = 10f
                    // Each row spaces its keys with the same gap value that the key corner shape
                    // below uses.
                    val rowPolicy = E0_2.a(D.m_2.h(gap), w0.b_2.y, composer, 6)
                    val rowHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val rowLocals = impl.currentCompositionLocalMap
                    val rowMaterialized = w0.a_2.c(composer, modifier)
                    val rowFactory = W0.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(rowFactory)
                    } else {
                        impl.useNode()
                    }
                    r.F(composer, W0.g_2.f, rowPolicy)
                    r.F(composer, W0.g_2.e, rowLocals)
                    r.F(composer, W0.g_2.g, rowHash)
                    r.B(composer, W0.g_2.h)
                    r.F(composer, W0.g_2.d, rowMaterialized)
                    impl.startReplaceGroup(-56252765)
                    for (key in row as Iterable<String>) {
                        // Only the OK key gets its own text color and the TunerColors.accent
                        // background. The digits and the left-arrow key share one text color and
                        // one background.
                        val textColor = if (key == "OK") D0.C_2.d(4278592527L) else v_2.d
                        val fontSize = b0.a_2.x(20)
                        val fontWeight = l1.k.u
                        // Every key passes the same 62f and 46f to K0_2.p and 5f to D.e_2.A, so
                        // all twelve keys are built from identical size arguments.
                        val keyModifier = x.z_2.f(
                            A0.j_2.b(K0_2.p(D.e_2.A(modifier, 0.0f, 5f, 1), 62f, 46f), L.f_2.a(gap)),
                            if (key == "OK") TunerColors.accent else D0.C_2.d(4280492846L), rectangle)
                        impl.startReplaceGroup(-1746271574)
                        // Each key's action is keyed on the key text and the handler. The station
                        // MutableState is not part of the key, so the instance captured first stays in use
                        // until the key or the handler changes.
                        val keyChanged = impl.changed(key)
                        val onKey = first as (String) -> Unit
                        val changed = keyChanged or impl.changed(onKey)
                        var onClick = impl.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = KeypadClick(key, onKey, station, 0)
                            impl.updateRememberedValue(onClick)
                        }
                        impl.endReplaceGroup()
                        // Each key is a single W4_2.b call. Its click action is attached through
                        // x.z_2.m to the key modifier, which is passed as the second argument, so
                        // a tap hands the key text to the handler through KeypadClick.
                        W4_2.b(key, D.e_2.C(x.z_2.m(keyModifier, false, null, onClick as () -> Unit, 15), 0.0f, 11f, 0.0f,
                            0.0f, 13), textColor, fontSize, fontWeight, 0L, s1.k(3), 0L, 0, false, 0, 0, null, composer,
                            1597440, 0, 261032)
                    }
                    // Groups and nodes close in reverse order of opening: here the key group and
                    // the row node, and after the loop the keypad group and then the panel column
                    // node.
                    impl.endReplaceGroup()
                    impl.endNode()
                }
                impl.endReplaceGroup()
                impl.endNode()
                unit
            }
            3 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                // dirty is false only when the low two bits are 2. Flags 2 give false, and flags
                // 0, 1 or 3 give true. shouldExecute gets dirty and bit 0 and decides whether the
                // body runs; when it says no, the group is skipped to its end.
                val dirty = (changedFlags and 3) != 2
                val impl = composer as Composer
                // Kinds 3 to 13 pass bit 0 of the flags, plus whether the low two bits differ from
                // 2, to impl.inserting. When it returns false, V() runs and nothing is emitted.
                if (impl.shouldExecute(dirty, changedFlags and 1)) {
                    val padded = D.e_2.x(modifier, d0.h_2.g)
                    // A null first selects w0.b_2.B as the alignment and any non-null first
                    // selects w0.b_2.C. In this kind first is only tested for null and never
                    // invoked.
                    val alignment = if ((first as androidx.compose.runtime.internal.ComposableLambda?) == null) w0.b_2.B else w0.b_2.C
                    val aligned = padded.f(Y(alignment))
                    val boxPolicy = t_2.d(w0.b_2.p, false)
                    val hash = r.t(composer)
                    val locals = impl.currentCompositionLocalMap
                    val materialized = w0.a_2.c(composer, aligned)
                    val factory = W0.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    r.F(composer, W0.g_2.f, boxPolicy)
                    r.F(composer, W0.g_2.e, locals)
                    val setHash = W0.g_2.g
                    // Unlike kinds 15 to 17, the hash is written only while inserting or when the
                    // remembered value differs from it, so an unchanged hash causes no write.
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        androidx.recyclerview.widget.d_2.s(hash, impl, hash, setHash)
                    }
                    r.F(composer, W0.g_2.d, materialized)
                    (second as (Any?, Any?) -> Any?).invoke(composer, 0)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            4 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                val dirty = (changedFlags and 3) != 2
                val impl = composer as Composer
                if (impl.shouldExecute(dirty, changedFlags and 1)) {
                    // Kind 4. first must be a Compose PaddingValues and is applied through D.e_2.x
                    // to a modifier that K0_2.a built with d0.B_2.c and d0.B_2.d. second is a
                    // three-argument function, called inside the row with I0_2.a, the composer and
                    // 6.
                    val padded = D.e_2.x(K0_2.a(modifier, d0.B_2.c, d0.B_2.d), first as z0_2)
                    val rowPolicy = E0_2.a(D.m_2.e, w0.b_2.z, composer, 54)
                    val hash = r.t(composer)
                    val locals = impl.currentCompositionLocalMap
                    val materialized = w0.a_2.c(composer, padded)
                    val factory = W0.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    r.F(composer, W0.g_2.f, rowPolicy)
                    r.F(composer, W0.g_2.e, locals)
                    val setHash = W0.g_2.g
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        androidx.recyclerview.widget.d_2.s(hash, impl, hash, setHash)
                    }
                    r.F(composer, W0.g_2.d, materialized)
                    (second as (Any?, Any?, Any?) -> Any?).invoke(I0_2.a, composer, 6)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            5 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                val dirty = (changedFlags and 3) != 2
                val impl = composer as Composer
                if (impl.shouldExecute(dirty, changedFlags and 1)) {
                    // Kind 5. `second` must be a androidx.compose.runtime.internal.ComposableLambda here. Kind 6 below instead casts it to a
                    // two-argument function.
                    p1_2.c((first as l1_2).b, f0.C_2.k, second as androidx.compose.runtime.internal.ComposableLambda, composer, 48)
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            6 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                val dirty = (changedFlags and 3) != 2
                val impl = composer as Composer
                if (impl.shouldExecute(dirty, changedFlags and 1)) {
                    // Kind 6 puts a box around a call shaped like kind 5's. The box modifier
                    // passes p1_2.e to D.e_2.C, and the inner call uses the l1_2 field c and
                    // f0.C_2.t where kind 5 uses b and f0.C_2.k.
                    val padded = D.e_2.C(w0.n_2.p, p1_2.e, 0.0f, 0.0f, 0.0f, 14)
                    val boxPolicy = t_2.d(w0.b_2.p, false)
                    val hash = r.t(composer)
                    val locals = impl.currentCompositionLocalMap
                    val materialized = w0.a_2.c(composer, padded)
                    val factory = W0.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    r.F(composer, W0.g_2.f, boxPolicy)
                    r.F(composer, W0.g_2.e, locals)
                    val setHash = W0.g_2.g
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        androidx.recyclerview.widget.d_2.s(hash, impl, hash, setHash)
                    }
                    r.F(composer, W0.g_2.d, materialized)
                    p1_2.c((first as l1_2).c, f0.C_2.t, second as (Any?, Any?) -> Any?, composer, 48)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            7 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                val dirty = (changedFlags and 3) != 2
                val impl = composer as Composer
                if (impl.shouldExecute(dirty, changedFlags and 1)) {
                    // Kind 7 emits no node of its own. It passes the bodyLarge style of the
                    // Material 3 Typography in first, together with the composable in second, to
                    // W4_2.a.
                    W4_2.a((first as p5_2).bodyLarge, second as androidx.compose.runtime.internal.ComposableLambda, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            8 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                val dirty = (changedFlags and 3) != 2
                val impl = composer as Composer
                if (impl.shouldExecute(dirty, changedFlags and 1)) {
                    // Kind 8. The modifier is tagged "indicator" through U0.z_2.l. The block built
                    // from the State in first is rebuilt only when that State compares unequal, so
                    // the same State instance keeps the same block across recompositions.
                    val tagged = U0.z_2.l(modifier, "indicator")
                    val state = first as State<Any?>
                    val stateChanged = impl.changed(state)
                    var block = impl.rememberedValue()
                    if (stateChanged || block === empty) {
                        block = x0_2(state, 1)
                        impl.updateRememberedValue(block)
                    }
                    // The final modifier joins the remembered block through D0.C_2.r and the c
                    // field of the m2_2 in second through x.z_2.f, and t_2.a then emits it.
                    t_2.a(x.z_2.f(D0.C_2.r(tagged, block as (Any?) -> Unit), (second as m2_2).c, x3_2.a(G_2.d, composer)),
                        composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            9 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                val dirty = (changedFlags and 3) != 2
                val impl = composer as Composer
                if (impl.shouldExecute(dirty, changedFlags and 1)) {
                    // Kind 9 wraps a box around the composable in first and calls it with second
                    // cast to m3_2, the composer and 6.
                    val boxPolicy = t_2.d(w0.b_2.p, false)
                    val hash = r.t(composer)
                    val locals = impl.currentCompositionLocalMap
                    val materialized = w0.a_2.c(composer, modifier)
                    val factory = W0.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    r.F(composer, W0.g_2.f, boxPolicy)
                    r.F(composer, W0.g_2.e, locals)
                    val setHash = W0.g_2.g
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        androidx.recyclerview.widget.d_2.s(hash, impl, hash, setHash)
                    }
                    r.F(composer, W0.g_2.d, materialized)
                    (first as androidx.compose.runtime.internal.ComposableLambda).invoke(second as m3_2, composer, 6)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            10 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                val dirty = (changedFlags and 3) != 2
                val impl = composer as Composer
                // Kind 10 has no layout node. It only invokes first with second cast to P4_2.
                if (impl.shouldExecute(dirty, changedFlags and 1)) {
                    (first as androidx.compose.runtime.internal.ComposableLambda).invoke(second as P4_2, composer, 6)
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            11 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                val dirty = (changedFlags and 3) != 2
                val impl = composer as Composer
                if (impl.shouldExecute(dirty, changedFlags and 1)) {
                    // Kind 11. The callback is created once, when the slot is empty, and it has no
                    // key. It keeps the MutableState from `second` seen on that first pass, even if a later
                    // instance carries a different one.
                    var block = impl.rememberedValue()
                    if (block === empty) {
                        block = M.n_2(second as MutableState<Any?>, 10)
                        impl.updateRememberedValue(block)
                    }
                    // The remembered block is attached through U0.z_2.m to the box modifier, and
                    // first is invoked inside the box with the composer and 0.
                    val positioned = U0.z_2.m(modifier, block as (Any?) -> Unit)
                    val boxPolicy = t_2.d(w0.b_2.p, false)
                    val hash = r.t(composer)
                    val locals = impl.currentCompositionLocalMap
                    val materialized = w0.a_2.c(composer, positioned)
                    val factory = W0.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    r.F(composer, W0.g_2.f, boxPolicy)
                    r.F(composer, W0.g_2.e, locals)
                    val setHash = W0.g_2.g
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        androidx.recyclerview.widget.d_2.s(hash, impl, hash, setHash)
                    }
                    r.F(composer, W0.g_2.d, materialized)
                    (first as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, 0)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            12 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                val dirty = (changedFlags and 3) != 2
                val impl = composer as Composer
                if (impl.shouldExecute(dirty, changedFlags and 1)) {
                    val text = first as String
                    // Kind 12. first must be a String. The block from B6.l(text, 23) is rebuilt
                    // only when the text compares unequal. It is then applied through e1.p_2.a
                    // with false before the box wraps the composable in second.
                    val textChanged = impl.changed(text)
                    var block = impl.rememberedValue()
                    if (textChanged || block === empty) {
                        block = B6.l(text, 23)
                        impl.updateRememberedValue(block)
                    }
                    val semantics = e1.p_2.a(modifier, false, block as (Any?) -> Unit)
                    val boxPolicy = t_2.d(w0.b_2.p, false)
                    val hash = r.t(composer)
                    val locals = impl.currentCompositionLocalMap
                    val materialized = w0.a_2.c(composer, semantics)
                    val factory = W0.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    r.F(composer, W0.g_2.f, boxPolicy)
                    r.F(composer, W0.g_2.e, locals)
                    val setHash = W0.g_2.g
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        androidx.recyclerview.widget.d_2.s(hash, impl, hash, setHash)
                    }
                    r.F(composer, W0.g_2.d, materialized)
                    (second as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, 0)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            13 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                val dirty = (changedFlags and 3) != 2
                val impl = composer as Composer
                // Kind 13 only invokes first with second cast to e0.n0_2 and emits no node of its
                // own.
                if (impl.shouldExecute(dirty, changedFlags and 1)) {
                    (first as androidx.compose.runtime.internal.ComposableLambda).invoke(second as e0.n0_2, composer, 6)
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Kind 14. first must be a String and second a RecompensasEstadoDto. The sentence
                // is plain concatenation: with first "10" and puntosPorSol 100 it reads "...cada
                // 10 minutos suman 1 punto y 100 puntos = S/ 1...". first is not parsed, so any
                // text appears as is.
                val puntosPorSol = (second as RecompensasEstadoDto).puntosPorSol
                W4_2.b("Gana dinero viendo NovaPlay: cada " + (first as String) + " minutos suman 1 punto y " +
                    puntosPorSol + " puntos = S/ 1. \u00dasalos para pagar tu plan o c\u00f3bralos por Yape.",
                    null, D0.C_2.d(4291875034L), b0.a_2.x(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24960, 0, 262122)
                unit
            }
            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Kind 15. first must be a RewardsGuide and second an Int? shown on the
                // current-tier marker. It draws, in order, a header row with the title and rate,
                // an optional progress bar toward the next tier, every tier row with a marker on
                // the current one, and a closing card with the eligibility rules.
                val headerModifier = K0_2.f(modifier, 1.0f)
                val vertical = w0.b_2.z
                val rowPolicy = E0_2.a(D.m_2.a, vertical, composer, 48)
                val impl = composer as Composer
                val hash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                val locals = impl.currentCompositionLocalMap
                val materialized = w0.a_2.c(composer, headerModifier)
                val factory = W0.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setPolicy = W0.g_2.f
                r.F(composer, setPolicy, rowPolicy)
                val setLocals = W0.g_2.e
                r.F(composer, setLocals, locals)
                val setHash = W0.g_2.g
                r.F(composer, setHash, hash)
                val reuse = W0.g_2.h
                r.B(composer, reuse)
                val setModifier = W0.g_2.d
                r.F(composer, setModifier, materialized)
                val titleColor = v_2.d
                val titleSize = b0.a_2.x(16)
                val titleWeight = l1.k.t
                if (!(1.0f > 0.0)) {
                    E.a_2.a("invalid weight; must be greater than zero")
                }
                W4_2.b("Gu\u00eda de cobros", m0_2(1.0f, true), titleColor, titleSize, titleWeight, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 1597830, 0, 262056)
                val guide = first as RewardsGuide
                // The rate text is pointsPerSol as formatted by
                // androidx.leanback.transition.c_2.A, followed by " puntos = S/ 1".
                val rate = androidx.leanback.transition.c_2.A(guide.pointsPerSol) + " puntos = S/ 1"
                val accent = ColorAccent
                W4_2.b(rate, null, accent, b0.a_2.x(14), l1.k.u, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824,
                    0, 262058)
                // This endNode closes the header row, so the bar, hint and tiers below are its
                // siblings and not its children.
                impl.endNode()
                val tiers = guide.tiers
                val currentIndex = guide.currentIndex
                // nextTier comes from T7.q_2.j0 with currentIndex and tiers. When it returns null,
                // the bar and the missing-points hint are left out and only the empty replace
                // group around them is recorded.
                val nextTier = T7.q_2.j0(currentIndex, tiers) as RewardTier?
                impl.startReplaceGroup(-1581643187)
                if (nextTier != null) {
                    val barWidth = K0_2.f(modifier, 1.0f)
                    val barHeight = 8f
                    val track = K0_2.h(barWidth, barHeight)
                    val trackColor = ColorBorder
                    val corner = 4f
                    val trackModifier = x.z_2.f(track, trackColor, L.f_2.a(corner))
                    val boxPolicy = t_2.d(w0.b_2.p, false)
                    val boxHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val boxLocals = impl.currentCompositionLocalMap
                    val boxMaterialized = w0.a_2.c(composer, trackModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    r.F(composer, setPolicy, boxPolicy)
                    r.F(composer, setLocals, boxLocals)
                    u.a_2.q(boxHash, composer, setHash, composer, reuse)
                    r.F(composer, setModifier, boxMaterialized)
                    // The filled bar repeats the track's 8f height and 4f corner but passes
                    // guide.progress where the track passes 1.0f, and ColorAccent where the track
                    // uses ColorBorder. It is drawn inside the track's box.
                    t_2.a(x.z_2.f(K0_2.h(K0_2.f(modifier, guide.progress), barHeight), accent, L.f_2.a(corner)),
                        composer, 0)
                    impl.endNode()
                    // The hint joins the formatted guide.pointsMissing with nextTier.amount,
                    // naming the points still needed to reach that tier's amount in soles.
                    W4_2.b(androidx.recyclerview.widget.d_2.p("Te faltan ",
                        androidx.leanback.transition.c_2.A(guide.pointsMissing), " pts para llegar a S/ ")
                        .append(nextTier.amount).toString(), null, ColorMuted, b0.a_2.x(13), null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24960, 0, 262122)
                }
                impl.endReplaceGroup()
                impl.startReplaceGroup(-1581630772)
                // Every tier gets a RewardTierRow. Only the tier whose index equals currentIndex
                // is preceded by the "TÚ ESTÁS AQUÍ" line. If currentIndex is outside the list, no
                // marker is drawn, but all rows still are.
                tiers.forEachIndexed { index, item ->
                    val tier = item as RewardTier
                    // This replace group opens and closes for every tier, marker or not, so each
                    // tier occupies the same group shape in the slot table.
                    impl.startReplaceGroup(-1581629598)
                    if (index == currentIndex) {
                        // A null second shows 0 points. second must be an Int or null, or the cast
                        // throws.
                        val points = second as Int?
                        W4_2.b(u.a_2.n("\u25bc T\u00da EST\u00c1S AQU\u00cd \u00b7 ",
                            androidx.leanback.transition.c_2.A(points ?: 0), " PTS"), null, ColorAccent,
                            b0.a_2.x(12), l1.k.u, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058)
                    }
                    impl.endReplaceGroup()
                    RewardTierRow(tier, composer, 0)
                }
                impl.endReplaceGroup()
                val cardWidth = K0_2.f(modifier, 1.0f)
                // The closing card is a column spaced by 4f, with a 1f border and 10f corners,
                // holding two fixed texts: the heading and the rule that only Personal, Dúo and
                // Familiar accounts with a current plan earn points.
                val cardColor = D0.C_2.d(4279900718L)
                val cardCorner = 10f
                val cardModifier = D.e_2.y(x.z_2.h(x.z_2.f(cardWidth, cardColor, L.f_2.a(cardCorner)), 1f,
                    D0.C_2.d(4281611354L), L.f_2.a(cardCorner)), 12f)
                val columnPolicy = z_2.a(D.m_2.h(4f), w0.b_2.B, composer, 6)
                val columnHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                val columnLocals = impl.currentCompositionLocalMap
                val columnMaterialized = w0.a_2.c(composer, cardModifier)
                val columnFactory = W0.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(columnFactory)
                } else {
                    impl.useNode()
                }
                r.F(composer, W0.g_2.f, columnPolicy)
                r.F(composer, W0.g_2.e, columnLocals)
                r.F(composer, W0.g_2.g, columnHash)
                r.B(composer, W0.g_2.h)
                r.F(composer, W0.g_2.d, columnMaterialized)
                W4_2.b("\u00bfQui\u00e9n gana puntos?", null, v_2.d, b0.a_2.x(14), l1.k.t, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 1597830, 0, 262058)
                W4_2.b("Solo las cuentas Personal, D\u00fao y Familiar con el plan al d\u00eda. Las cuentas gratis y de cortes\u00eda no acumulan.",
                    null, D0.C_2.d(4291875034L), b0.a_2.x(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24960, 0, 262122)
                impl.endNode()
                unit
            }
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(496492333)
                // Kind 16. `first` is the PagoInfoDto and `second` is the MutableState holding the selected
                // plan. A card counts as selected only on an exact string match; when nothing
                // matches, no card is highlighted.
                val dto = first as PagoInfoDto
                // One card per entry in dto.planes, in list order. An empty planes list emits no
                // cards but still records the surrounding replace group.
                for (dto1 in dto.planes) {
                    val plan = dto1.plan
                    val selectedPlan: State<Any?> = second as MutableState<Any?>
                    // The state's value must be a non-null String, because a null value makes the
                    // cast throw.
                    val selected = plan == (selectedPlan.value as String)
                    val cardWidth = K0_2.f(modifier, 1.0f)
                    val background = if (selected) D0.C_2.d(4280950602L) else ColorCardSurface
                    val corner = 10f
                    val filled = x.z_2.f(cardWidth, background, L.f_2.a(corner))
                    // A selected card gets border width 2f and ColorAccent and its own background.
                    // The others get 1f, ColorBorder and ColorCardSurface.
                    val borderWidth: Float = if (selected) 2f else 1f
                    val bordered = x.z_2.h(filled, borderWidth, if (selected) ColorAccent else ColorBorder, L.f_2.a(corner))
                    impl.startReplaceGroup(-1633490746)
                    // The click action depends only on the plan entry's identity. The
                    // selected-plan state is captured when the action is built, and ActionRunner
                    // kind 11 receives both values.
                    val changed = impl.changedInstance(dto1)
                    var onClick = impl.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = ActionRunner(11, dto1, selectedPlan)
                        impl.updateRememberedValue(onClick)
                    }
                    impl.endReplaceGroup()
                    val cardModifier = D.e_2.y(x.z_2.m(bordered, false, null, onClick as () -> Unit, 15), 14f)
                    val vertical = w0.b_2.z
                    val rowPolicy = E0_2.a(D.m_2.a, vertical, composer, 48)
                    val hash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val locals = impl.currentCompositionLocalMap
                    val materialized = w0.a_2.c(composer, cardModifier)
                    val factory = W0.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    r.F(composer, W0.g_2.f, rowPolicy)
                    r.F(composer, W0.g_2.e, locals)
                    r.F(composer, W0.g_2.g, hash)
                    r.B(composer, W0.g_2.h)
                    r.F(composer, W0.g_2.d, materialized)
                    val nombre = dto1.nombre
                    // textColor starts at v_2.d for the name and is switched to ColorAccent only
                    // after the name is drawn, so on a selected card only the price changes color.
                    var textColor = v_2.d
                    val nameSize = b0.a_2.x(15)
                    if (!(1.0f > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    W4_2.b(nombre, m0_2(1.0f, true), textColor, nameSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24960, 0, 262120)
                    val price = androidx.recyclerview.widget.d_2.i("S/ ", dto1.precio)
                    if (selected) {
                        textColor = ColorAccent
                    }
                    W4_2.b(price, null, textColor, b0.a_2.x(16), l1.k.u, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262058)
                    impl.endNode()
                }
                impl.endReplaceGroup()
                // The TV Box rental line appears only for a positive alquilerTvbox, so zero or
                // negative amounts hide it.
                if (dto.alquilerTvbox > 0) {
                    W4_2.b(androidx.recyclerview.widget.d_2.g(dto.alquilerTvbox, "+ S/ ", " de alquiler de la TV Box"),
                        null, ColorMuted, b0.a_2.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0,
                        262122)
                }
                unit
            }
            17 -> yapeCard(p1, p2)
            18 -> topBar(p1, p2)
            19 -> actionButton(p1, p2)
            20 -> animatedBanner(p1, p2)
            // Kinds 21 and 22 repeat gridItemSpan's steps inline, with first cast to h1.E_2.
            21 -> {
                val scope = p1 as G.m_2
                val index = (p2 as Number).toInt()
                val item = (second as List<*>)[index]
                val span = (first as h1.E_2).invoke(scope, item) as G.d_2
                G.d_2(span.a)
            }
            22 -> {
                val scope = p1 as G.m_2
                val index = (p2 as Number).toInt()
                val item = (second as List<*>)[index]
                val span = (first as h1.E_2).invoke(scope, item) as G.d_2
                G.d_2(span.a)
            }
            23 -> gridItemSpan(p1, p2)
            else -> {
                // Any kind not matched above, including negative values and values above 23, falls
                // through to the same index lookup. An unexpected kind therefore fails at the
                // casts and not with a dedicated error.
                val scope = p1 as G.m_2
                val index = (p2 as Number).toInt()
                val item = (second as List<*>)[index]
                val span = (first as h1.E_2).invoke(scope, item) as G.d_2
                G.d_2(span.a)
            }
        }
    }
}
