/*
 * Turns one class into many Compose content lambdas. invoke branches on id, casts the composer
 * argument to Composer and the changed argument to Number, then either skips its group or emits UI
 * built from captured. Ids 0 through 16 each have their own branch, and every other id falls to
 * the last branch. So captured must have the type that the id's branch casts it to, or invoke
 * throws ClassCastException. Branches 3 to 5 emit a layout node directly through the Composer node
 * calls, and branches 9, 10 and 12 to 15 keep a callback in a replace group until captured
 * changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.livetv.ui

import D.E0_2
import androidx.compose.ui.layout.MeasurePolicy as G0_2
import D.I0_2
import D.K0_2
import D.t_2

import D0.V_2
import D0.v_2

import G9.o_2

import J0.H_2


import androidx.compose.ui.layout.MeasurePolicy as Q_2
import U0.z_2

import com.branodor.core.network.api.dto.recompensas.PagoYapeDto
import com.branodor.features.admin.data.model.DgoAccount
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.features.player.data.model.AudioTrack
import com.branodor.features.player.data.model.SubtitleTrack
import com.branodor.features.radio.data.model.RadioStationModel

import player.G3_2
import player.W4_2
import player.f3_2
import player.g3_2
import player.h1_2
import player.h3_2
import player.i0_2
import player.j0_2
import player.q5_2
import player.w2_2
import player.x2_2
import player.x3_2

import e0.Y

import e1.p_2

import f0.G_2
import f0.N_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

import app.rewards.y_2

import h1.O_2

import androidx.compose.ui.Modifier as q_2

import x.o0_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite

/**
 * Composable lambda bodies selected by [id]; [captured] is the value the selected body closes over.
 */
class ComposeLambda(
    @JvmField val id: Int,
    @JvmField val captured: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Suppresses warnings from casting captured and remembered slot values to function types. At
     * run time these casts check only the raw FunctionN interface, never the parameter types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // These four values are read on every call, whatever the id. rowScope and modifier are
        // handed to several branches below. emptySlot is Composer.Empty, which rememberedValue
        // returns while the slot holds nothing yet.
        val rowScope = I0_2.a
        val modifier = w0.n_2.p
        val emptySlot = Composer.Empty
        val unit = Unit
        // Each branch yields Unit. The early return unit inside a skip check leaves the whole
        // invoke, not only the branch.
        return when (id) {
            0 -> {
                val c = composer as Composer
                // The low two bits of changed are 2 when the caller reports no changed parameters.
                // Only then may the group be skipped, and only if the composer is currently
                // skipping. Example: changed 6 gives 6 and 3 = 2, so the skip is tried; changed 1
                // gives 1, so the body always runs.
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipImpl = c as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // captured must be a RadioStationModel, and esFavorito alone decides the icon,
                // label and tint below.
                val model = captured as RadioStationModel
                val icon: androidx.compose.ui.graphics.vector.ImageVector
                if (model.esFavorito) {
                    icon = Icons.Filled.Favorite
                } else {
                    // The outlined icon is built on the first non-favorite call and then stored in
                    // O9.d_2.i. Later calls read that field and reuse the same ImageVector instead
                    // of rebuilding the path.
                    val cached = O9.d_2.i
                    if (cached != null) {
                        icon = cached
                    } else {
                        // The builder is named "Outlined.FavoriteBorder". The calls on path that
                        // follow act in sequence on one object, and path.a is read only after the
                        // last of them.
                        val builder = J0.e_2(
                            "Outlined.FavoriteBorder",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96
                        )
                        val fillType = H_2.a
                        val stroke = V_2(v_2.b)
                        val path: o_2 = B1.c_2.i(16.5f, 3.0f)
                        path.n(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f)
                        path.m(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f)
                        path.m(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f)
                        path.n(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f)
                        path.r(12.0f, 21.35f)
                        path.s(1.45f, -1.32f)
                        path.m(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f)
                        path.m(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f)
                        path.l()
                        path.t(12.1f, 18.55f)
                        path.s(-0.1f, 0.1f)
                        path.s(-0.1f, -0.1f)
                        path.m(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f)
                        path.m(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f)
                        path.n(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f)
                        path.q(1.87f)
                        path.m(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f)
                        path.n(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f)
                        path.n(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f)
                        path.l()
                        // J0.e_2.a receives the builder, path.a and stroke before builder.b()
                        // runs, so the finished path is part of the vector built next.
                        J0.e_2.a(builder, path.a, stroke)
                        val imageVector = builder.b()
                        // The field is written before icon is assigned, so the next non-favorite
                        // call takes the cached branch above.
                        O9.d_2.i = imageVector
                        icon = imageVector
                    }
                }
                // The label follows the same esFavorito test as the icon, so the icon and its
                // label always match.
                val label = if (model.esFavorito) "Quitar favorito" else "Agregar favorito"
                val impl: Composer
                val tint: Long
                // Each tint branch opens its own replace group with its own key. Flipping
                // esFavorito between compositions therefore swaps groups instead of reusing slots
                // from the other branch. Both branches read the same composition local through
                // consume and differ only in the i0_2 function applied to it.
                if (model.esFavorito) {
                    impl = c as Composer
                    impl.startReplaceGroup(-946783511)
                    tint = i0_2.a(impl.consume(j0_2.a))
                } else {
                    impl = c as Composer
                    impl.startReplaceGroup(-946782261)
                    tint = i0_2.q(impl.consume(j0_2.a))
                }
                // This closes whichever group was opened above. It must run before h1_2.a, or the
                // icon call would be nested inside the tint group.
                impl.endReplaceGroup()
                h1_2.a(icon, label, null, tint, c, 0, 4)
                unit
            }
            1 -> {
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipImpl = c as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // captured must be a DgoAccount. status comes from u2.e_2.l, and its b value is
                // shown on a second line under the name.
                val account = captured as DgoAccount
                val status: a6.v_2 = u2.e_2.l(account)
                // The displayed name falls back in order: name if non-null, otherwise email,
                // otherwise id. For an account with no name but an email, the first line shows the
                // email.
                val name = account.name ?: account.email ?: account.id
                W4_2.b(name + "\n" + status.b, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
                unit
            }
            // This branch and the next five use shouldExecute instead of the two-step skip check.
            // shouldRun is true unless the low two bits are 2, and forceBit is the lowest bit.
            // Example: changed 2 gives shouldRun false and forceBit 0, so the composer may skip;
            // changed 3 gives shouldRun true and forceBit 1.
            2 -> {
                val c = composer as Composer
                val flags = (changed as Number).toInt()
                val shouldRun = (flags and 3) != 2
                val forceBit = flags and 1
                val impl = c as Composer
                // captured must be a Function3. It is called with rowScope, the composer and 0 as
                // its last argument.
                if (impl.shouldExecute(shouldRun, forceBit)) {
                    (captured as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, c, 0)
                } else {
                    // skipToGroupEnd leaves the rest of the current group as it was, so what it
                    // emitted last time is kept.
                    impl.skipToGroupEnd()
                }
                unit
            }
            3 -> {
                val c = composer as Composer
                val flags = (changed as Number).toInt()
                val shouldRun = (flags and 3) != 2
                val forceBit = flags and 1
                val impl = c as Composer
                if (impl.shouldExecute(shouldRun, forceBit)) {
                    // title comes from e0.l.i for the composer and that resource number. It is the
                    // key for the remembered value below.
                    val title = e0.l.i(c, 2131951841)
                    val item = captured as u4.n_2
                    val paddingStart = d0.h_2.a
                    val paddingEnd = d0.h_2.b
                    val padded: q_2 = K0_2.r(item.r_2 as androidx.compose.ui.Modifier, paddingStart, 0.0f, paddingEnd, 10)
                    // The remembered value is rebuilt only when title differs from the last
                    // composition or the slot is still empty. So B6.l runs once per distinct
                    // title, not on every recomposition.
                    val titleChanged = impl.changed(title)
                    var remembered = impl.rememberedValue()
                    if (titleChanged || remembered === emptySlot) {
                        remembered = B6.l(title, 20)
                        impl.updateRememberedValue(remembered)
                    }
                    // The remembered function goes to p_2.a with modifier and false. The result is
                    // chained onto the padded modifier, and the combined modifier is what gets
                    // materialized for the node.
                    val withSemantics: q_2 = padded.f(p_2.a(modifier, false, remembered as Function1<Any?, Any?>))
                    val measurePolicy: Q_2 = t_2.d(w0.b_2.p, true)
                    val compositeKey = g0.r.t(c)
                    val locals: CompositionLocalMap = impl.currentCompositionLocalMap
                    val materialized: q_2 = w0.a_2.c(c, withSemantics)
                    val nodeFactory = W0.g_2.b
                    // The node opens with startReusableNode and closes with endNode after the
                    // content runs. While inserting, a new node comes from nodeFactory; otherwise
                    // the existing node is reused. The start and end calls must stay balanced, or
                    // the composer's group structure breaks.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    // measurePolicy, locals and materialized are each passed to g0.r.F with a
                    // W0.g_2 member while the node is open. The content is invoked only after all
                    // of them, so it composes inside the configured node.
                    g0.r.F(c, W0.g_2.f, measurePolicy)
                    g0.r.F(c, W0.g_2.e, locals)
                    val setCompositeKey = W0.g_2.g
                    // The key is written when impl.inserting is set or when the value read back differs
                    // from compositeKey, so an unchanged key isn't written again.
                    if (impl.inserting || impl.rememberedValue() != compositeKey) {
                        androidx.recyclerview.widget.d_2.s(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    g0.r.F(c, W0.g_2.d, materialized)
                    (item.t as androidx.compose.runtime.internal.ComposableLambda).invoke(c, 0)
                    // endNode must follow the content call; moving it earlier would place the
                    // content outside this node.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            4 -> {
                val c = composer as Composer
                val flags = (changed as Number).toInt()
                val shouldRun = (flags and 3) != 2
                val forceBit = flags and 1
                val impl = c as Composer
                if (impl.shouldExecute(shouldRun, forceBit)) {
                    val fullWidth: q_2 = K0_2.f(modifier, 1.0f)
                    // captured must be an x2_2. Its d member joins the modifier chain, and its e
                    // member is invoked below as the row content with rowScope and 6.
                    val rowItem = captured as x2_2
                    val rowModifier: q_2 = p_2.a(
                        K0_2.b(D.e_2.H(fullWidth, rowItem.d), 0.0f, w2_2.a, 1),
                        false,
                        C6.V_2(25)
                    )
                    val arrangement = D.m_2.a
                    // The row policy comes from E0_2.a with D.m_2.h(w2_2.b), w0.b_2.z and the
                    // composer. It is set on the node before the content runs.
                    val rowPolicy: G0_2 = E0_2.a(D.m_2.h(w2_2.b), w0.b_2.z, c, 54)
                    val compositeKey = g0.r.t(c)
                    val locals: CompositionLocalMap = impl.currentCompositionLocalMap
                    val materialized: q_2 = w0.a_2.c(c, rowModifier)
                    val nodeFactory = W0.g_2.b
                    // This is the same node sequence as in case 3; only the policy, the modifier
                    // and the content differ.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    g0.r.F(c, W0.g_2.f, rowPolicy)
                    g0.r.F(c, W0.g_2.e, locals)
                    val setCompositeKey = W0.g_2.g
                    if (impl.inserting || impl.rememberedValue() != compositeKey) {
                        androidx.recyclerview.widget.d_2.s(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    g0.r.F(c, W0.g_2.d, materialized)
                    rowItem.e.invoke(rowScope, c, 6)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            5 -> {
                val c = composer as Composer
                val flags = (changed as Number).toInt()
                val shouldRun = (flags and 3) != 2
                val forceBit = flags and 1
                val impl = c as Composer
                if (impl.shouldExecute(shouldRun, forceBit)) {
                    val arrangement = D.m_2.b
                    val alignment = w0.b_2.z
                    // captured must be a G3_2, and its f member is the node content. Unlike case
                    // 4, the policy takes D.m_2.b directly and the node gets the bare modifier.
                    val rowItem = captured as G3_2
                    val rowPolicy: G0_2 = E0_2.a(arrangement, alignment, c, 54)
                    val compositeKey = g0.r.t(c)
                    val locals: CompositionLocalMap = impl.currentCompositionLocalMap
                    val materialized: q_2 = w0.a_2.c(c, modifier)
                    val nodeFactory = W0.g_2.b
                    // This is the same open, configure and close sequence as in cases 3 and 4.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    g0.r.F(c, W0.g_2.f, rowPolicy)
                    g0.r.F(c, W0.g_2.e, locals)
                    val setCompositeKey = W0.g_2.g
                    if (impl.inserting || impl.rememberedValue() != compositeKey) {
                        androidx.recyclerview.widget.d_2.s(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    g0.r.F(c, W0.g_2.d, materialized)
                    rowItem.f.invoke(rowScope, c, 6)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            6 -> {
                val c = composer as Composer
                val flags = (changed as Number).toInt()
                val shouldRun = (flags and 3) != 2
                val forceBit = flags and 1
                val impl = c as Composer
                if (impl.shouldExecute(shouldRun, forceBit)) {
                    // The modifier is tagged with "indicatorRipple" through z_2.l and then passed
                    // to A0.j_2.b with the x3_2 value. captured must be an e0.Y; it goes with that
                    // modifier and ripple to o0_2.a, whose result is given to t_2.a.
                    val clipped: q_2 = A0.j_2.b(z_2.l(modifier, "indicatorRipple"), x3_2.a(G_2.d, c))
                    val ripple: h3_2 = g3_2.a(0.0f, 7, 0L, false)
                    t_2.a(o0_2.a(clipped, captured as Y, ripple), c, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            7 -> {
                val c = composer as Composer
                val flags = (changed as Number).toInt()
                val shouldRun = (flags and 3) != 2
                val forceBit = flags and 1
                val impl = c as Composer
                if (impl.shouldExecute(shouldRun, forceBit)) {
                    // captured must be a Function2. It is the second argument to W4_2.a, after the
                    // value built by O_2.a.
                    W4_2.a(
                        O_2.a(q5_2.a(N_2.g, c), 0L, 0L, null, null, 0L, 0L, null, null, 16744447),
                        captured as Function2<Any?, Any?, Any?>,
                        c,
                        0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            8 -> {
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipImpl = c as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // captured must be a PagoYapeDto. A null motivoRechazo becomes an empty string, so
                // the message ends after the colon and space instead of showing "null".
                val motivoRechazo = (captured as PagoYapeDto).motivoRechazo
                W4_2.b(
                    "Tu \u00faltimo pago fue rechazado: " + (motivoRechazo ?: ""),
                    null, y_2.g, b0.a_2.x(13), null, 0L, null, 0L, 0, false, 0, 0, null, c, 24960, 0, 262122
                )
                unit
            }
            9 -> {
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipImpl = c as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // Cases 9, 10 and 12 to 14 share one shape. Inside a replace group, a reference is
                // built from the captured object and its "clearError" method, then remembered and
                // passed as the first argument to f3_2.p. Because of the remember, f3_2.p gets the
                // same reference object across recompositions for as long as captured stays the
                // same.
                val impl = c as Composer
                // Several branches use key 5004770. Only one branch runs per call, so the keys
                // never meet in the same group.
                impl.startReplaceGroup(5004770)
                val viewModel = captured as j6.r
                // changedInstance compares by identity. So a different captured object produces a
                // new reference even if it would compare equal to the old one.
                val viewModelChanged = impl.changedInstance(viewModel)
                var remembered = impl.rememberedValue()
                if (viewModelChanged || remembered === emptySlot) {
                    val clearErrorRef = B0.i_2(0, viewModel, j6.r::class.java, "clearError", "clearError()V", 0, 22)
                    impl.updateRememberedValue(clearErrorRef)
                    remembered = clearErrorRef
                }
                val onDismiss = remembered as m8.g_2<*>
                // endReplaceGroup comes after the remember steps, so the slot that was read and
                // written stays inside the group opened above.
                impl.endReplaceGroup()
                f3_2.p(onDismiss as Function0<Any?>, null, false, null, null, null, j6.c_2.h, c, 805306368, 510)
                unit
            }
            10 -> {
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipImpl = c as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = c as Composer
                impl.startReplaceGroup(5004770)
                // captured must be a k6.j_2. Only the type, the last constructor number and the
                // k6.c_2.e argument differ from case 9.
                val viewModel = captured as k6.j_2
                val viewModelChanged = impl.changedInstance(viewModel)
                var remembered = impl.rememberedValue()
                if (viewModelChanged || remembered === emptySlot) {
                    remembered = B0.i_2(0, viewModel, k6.j_2::class.java, "clearError", "clearError()V", 0, 24)
                    impl.updateRememberedValue(remembered)
                }
                val onDismiss = remembered as m8.g_2<*>
                impl.endReplaceGroup()
                f3_2.p(onDismiss as Function0<Any?>, null, false, null, null, null, k6.c_2.e, c, 805306368, 510)
                unit
            }
            11 -> {
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipImpl = c as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // captured must be a PerfilModel; its nombre is the text, with v_2.d as the third
                // argument. This branch has no remembered state, unlike its neighbours.
                W4_2.b(
                    (captured as PerfilModel).nombre, null, v_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c,
                    384, 0, 262138
                )
                unit
            }
            12 -> {
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipImpl = c as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = c as Composer
                impl.startReplaceGroup(5004770)
                // From here to case 14, the reference comes from k7.p_2 instead of B0.i_2. The
                // remember rule is unchanged.
                val viewModel = captured as n6.g_2
                val viewModelChanged = impl.changedInstance(viewModel)
                var remembered = impl.rememberedValue()
                if (viewModelChanged || remembered === emptySlot) {
                    remembered = k7.p_2(0, viewModel, n6.g_2::class.java, "clearError", "clearError()V", 0, 9)
                    impl.updateRememberedValue(remembered)
                }
                val onDismiss = remembered as m8.g_2<*>
                impl.endReplaceGroup()
                f3_2.p(onDismiss as Function0<Any?>, null, false, null, null, null, n6.b_2.b, c, 805306368, 510)
                unit
            }
            13 -> {
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipImpl = c as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = c as Composer
                impl.startReplaceGroup(5004770)
                val viewModel = captured as o6.i_2
                val viewModelChanged = impl.changedInstance(viewModel)
                var remembered = impl.rememberedValue()
                if (viewModelChanged || remembered === emptySlot) {
                    val clearErrorRef = k7.p_2(0, viewModel, o6.i_2::class.java, "clearError", "clearError()V", 0, 10)
                    impl.updateRememberedValue(clearErrorRef)
                    remembered = clearErrorRef
                }
                val onDismiss = remembered as m8.g_2<*>
                impl.endReplaceGroup()
                f3_2.p(onDismiss as Function0<Any?>, null, false, null, null, null, o6.b_2.b, c, 805306368, 510)
                unit
            }
            14 -> {
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipImpl = c as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = c as Composer
                impl.startReplaceGroup(5004770)
                val viewModel = captured as p6.i_2
                val viewModelChanged = impl.changedInstance(viewModel)
                var remembered = impl.rememberedValue()
                if (viewModelChanged || remembered === emptySlot) {
                    remembered = k7.p_2(0, viewModel, p6.i_2::class.java, "clearError", "clearError()V", 0, 11)
                    impl.updateRememberedValue(remembered)
                }
                val onDismiss = remembered as m8.g_2<*>
                impl.endReplaceGroup()
                f3_2.p(onDismiss as Function0<Any?>, null, false, null, null, null, p6.c_2.c, c, 805306368, 510)
                unit
            }
            15 -> {
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipImpl = c as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = c as Composer
                impl.startReplaceGroup(5004770)
                val callback = captured as Function1<Any?, Any?>
                // Unlike the branches before it, changed compares callback with equals rather than
                // by identity. The wrapper d0.K0_2(4, callback) is rebuilt only when that
                // comparison fails or the slot is empty. It is then passed with "tv" to b_2.a.
                val callbackChanged = impl.changed(callback)
                var remembered = impl.rememberedValue()
                if (callbackChanged || remembered === emptySlot) {
                    remembered = d0.K0_2(4, callback)
                    impl.updateRememberedValue(remembered)
                }
                val wrappedCallback = remembered as Function1<Any?, Any?>
                impl.endReplaceGroup()
                android.support.v4.media.session.b_2.a("tv", wrappedCallback, null, c, 6)
                unit
            }
            16 -> {
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipImpl = c as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // captured must be an AudioTrack, and only its etiqueta is shown. The trailing
                // arguments match those of the last branch.
                W4_2.b(
                    (captured as AudioTrack).etiqueta, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c,
                    0, 0, 262142
                )
                unit
            }
            else -> {
                // This branch serves every id that is not 0 to 16, negative ids included. It
                // expects a SubtitleTrack, and any other captured type throws ClassCastException
                // at the cast below.
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipImpl = c as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return unit
                    }
                }
                W4_2.b(
                    (captured as SubtitleTrack).etiqueta, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    c, 0, 0, 262142
                )
                unit
            }
        }
    }
}
