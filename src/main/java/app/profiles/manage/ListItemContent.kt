/*
 * Emits one list or grid entry, or a navigation destination, depending on index. Branch 0 reads a
 * profile out of a state holder, branches 1 to 3 index into a plain List, and the fallback hands
 * AppViewModel and a NavHostController to V_2.b. Each list branch folds its own changed bits and
 * asks the Composer whether it may skip. It then remembers a click callback keyed on the item, and
 * in branches 1 to 3 on the owner as well, so the callback object is rebuilt only when those
 * change. Branch 3 builds its column, row and optional badge layout nodes by hand rather than
 * through a layout call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.profiles.manage

import androidx.compose.ui.layout.MeasurePolicy as B_2
import D.E0_2
import androidx.compose.ui.layout.MeasurePolicy as G0_2
import D.K0_2
import D.m0_2
import D.m_2
import D.t_2
import D0.C_2
import D0.v_2
import androidx.navigation.NavHostController
import androidx.compose.ui.layout.MeasurePolicy as Q_2
import actions.IndexedAction
import androidx.leanback.widget.V_2
import app.feedback.SearchViewModel
import app.feedback.SugerenciasScreenKt
import app.main.AppViewModel
import app.password.PasswordViewModel
import app.password.ResellerScreensKt
import app.player2.Assertions
import app.profile.ProfileViewModel
import callbacks.ItemCallback
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.features.auth.data.model.RevendedorSesion
import com.branodor.features.auth.data.model.RevendedorSugerencia
import player.W4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import w0.n_2
import androidx.compose.ui.Modifier as q_2
import x.z_2

/**
 * index picks the item body, and each branch casts source and owner its own way. 0 needs an MutableState
 * holding ManageProfilesState plus an MutableState owner. 1, 2 and 3 need a List with ProfileViewModel,
 * PasswordViewModel or SearchViewModel. Any other index needs AppViewModel plus NavHostController. A wrong
 * pairing throws ClassCastException.
 */
class ListItemContent(
    @JvmField val index: Int,
    @JvmField val source: Any?,
    @JvmField val owner: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * For branches 0 to 3 the arguments are the lazy item scope, the item index, the Composer and
     * the changed flags; in the fallback the first two are an animated scope and a
     * NavBackStackEntry.
     */
    override fun invoke(scope: Any?, position: Any?, composer: Any?, changed: Any?) {
        // Composer.Empty is what rememberedValue returns for a slot that holds nothing yet; each
        // branch compares against it by identity to decide whether to create its callback.
        val empty: Any = Composer.Empty
        when (index) {
            0 -> {
                val items = scope as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val idx = (position as Number).toInt()
                composer as Composer
                val flags = (changed as Number).toInt()
                // When bits 0x30 are clear the caller did not report idx, so it is compared,
                // adding 32 if changed or 16 if not. Example: flags 0 with idx unchanged becomes
                // 16, and 16 and 0x91 = 16, not 144, so the body runs; flags 128 becomes 144, so a
                // skipping composer may skip.
                if (((if ((flags and 0x30) == 0) flags or (if ((composer as Composer).changed(idx)) 32 else 16) else flags)
                            and 0x91) == 144
                ) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val screenId = ManageProfilesScreenKt.screenId
                // Reading MutableState.value during composition makes this item recompose when the
                // state changes; idx must lie within profiles, or the lookup fails instead of
                // drawing a card.
                val model = ((source as MutableState<Any?>).value as ManageProfilesState).profiles[idx] as PerfilModel
                val impl = composer as Composer
                // The remembered slot is read and written between startReplaceGroup and
                // endReplaceGroup, so the two calls must stay paired around it.
                impl.startReplaceGroup(-1633490746)
                val modelChanged = impl.changed(model)
                var onClick = impl.rememberedValue()
                // Only a changed model or an empty slot recreates the IndexedAction; owner is not
                // compared, so a different owner with the same model keeps the earlier action.
                if (modelChanged || onClick === empty) {
                    onClick = IndexedAction(14, model, owner as MutableState<Any?>)
                    impl.updateRememberedValue(onClick)
                }
                val action = onClick as () -> Unit
                impl.endReplaceGroup()
                ManageProfilesScreenKt.ProfileCard(model, action, composer, 0)
            }
            1 -> {
                val items = scope as androidx.compose.foundation.lazy.grid.LazyGridItemScope?
                val idx = (position as Number).toInt()
                composer as Composer
                val flags = (changed as Number).toInt()
                var flags2: Int
                // Bits 0x6 describe the scope: when the caller left them 0, the scope is compared
                // and 4 (changed) or 2 (same) is added; the idx test below does the same with 32
                // or 16.
                if ((flags and 6) == 0) {
                    flags2 = flags or if ((composer as Composer).changed(items)) 4 else 2
                } else {
                    flags2 = flags
                }
                if ((flags and 0x30) == 0) {
                    flags2 = flags2 or if ((composer as Composer).changed(idx)) 32 else 16
                }
                // 0x93 keeps bit 0, the scope bit 0x2, the idx bit 0x10 and bit 0x80. Example:
                // flags 128 with scope and idx unchanged gives 128 | 2 | 16 = 146, so
                // shouldCompose is false and shouldExecute may skip; flags 0 gives 18 and the body
                // runs.
                val shouldCompose = (flags2 and 0x93) != 146
                val impl = composer as Composer
                if (impl.shouldExecute(shouldCompose, flags2 and 1)) {
                    // The element must be a PerfilModel at an index inside source; another type or
                    // a missing index throws.
                    val model = (source as List<*>)[idx] as PerfilModel
                    impl.startReplaceGroup(-1042039858)
                    impl.startReplaceGroup(-1633490746)
                    val viewModel = owner as ProfileViewModel
                    // The plain or, not ||, makes both calls run every time; each one reads and
                    // records its value in the slot table, and short-circuiting would leave later
                    // slots misaligned.
                    val argsChanged = impl.changedInstance(viewModel) or impl.changed(model)
                    var onClick = impl.rememberedValue()
                    if (argsChanged || onClick === empty) {
                        // ItemCallback takes an int selector, then the owner and the item: 14
                        // here, 16 for sessions and 17 for suggestions.
                        onClick = ItemCallback(14, viewModel, model)
                        impl.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    impl.endReplaceGroup()
                    // ProfileRow receives null as its third argument, and the endReplaceGroup
                    // after it closes the outer group -1042039858 opened above.
                    Assertions.ProfileRow(model, action, null, composer, 0)
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val items = scope as androidx.compose.foundation.lazy.LazyItemScope?
                val idx = (position as Number).toInt()
                composer as Composer
                val flags = (changed as Number).toInt()
                var flags2: Int
                if ((flags and 6) == 0) {
                    flags2 = flags or if ((composer as Composer).changed(items)) 4 else 2
                } else {
                    flags2 = flags
                }
                if ((flags and 0x30) == 0) {
                    flags2 = flags2 or if ((composer as Composer).changed(idx)) 32 else 16
                }
                val shouldCompose = (flags2 and 0x93) != 146
                val impl = composer as Composer
                if (impl.shouldExecute(shouldCompose, flags2 and 1)) {
                    // This branch follows the same flow as branch 1, except that the List must
                    // hold RevendedorSesion and owner must be a PasswordViewModel.
                    val sesion = (source as List<*>)[idx] as RevendedorSesion
                    impl.startReplaceGroup(-1400833277)
                    impl.startReplaceGroup(-1633490746)
                    val viewModel = owner as PasswordViewModel
                    val argsChanged = impl.changedInstance(viewModel) or impl.changed(sesion)
                    var onClick = impl.rememberedValue()
                    if (argsChanged || onClick === empty) {
                        onClick = ItemCallback(16, viewModel, sesion)
                        impl.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    impl.endReplaceGroup()
                    ResellerScreensKt.SessionRow(sesion, action, composer, 0)
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val items = scope as androidx.compose.foundation.lazy.LazyItemScope?
                val idx = (position as Number).toInt()
                composer as Composer
                val flags = (changed as Number).toInt()
                var flags2: Int
                if ((flags and 6) == 0) {
                    flags2 = flags or if ((composer as Composer).changed(items)) 4 else 2
                } else {
                    flags2 = flags
                }
                if ((flags and 0x30) == 0) {
                    flags2 = flags2 or if ((composer as Composer).changed(idx)) 32 else 16
                }
                val shouldCompose = (flags2 and 0x93) != 146
                val skipBit = flags2 and 1
                val impl = composer as Composer
                if (impl.shouldExecute(shouldCompose, skipBit)) {
                    val sugerencia = (source as List<*>)[idx] as RevendedorSugerencia
                    impl.startReplaceGroup(1390697910)
                    // The lookup yields the first category whose key equals categoria, or null;
                    // with null the category label further down is not emitted.
                    val category = SugerenciasScreenKt.categories.firstOrNull {
                        it.key == sugerencia.categoria
                    }
                    val modifier = n_2.p
                    // columnModifier is built in layers: fullWidth, then z_2.m with the remembered
                    // action and 15, then D.e_2.z with 16f and 12f.
                    val fullWidth: q_2 = K0_2.f(modifier, 1.0f)
                    impl.startReplaceGroup(-1633490746)
                    val viewModel = owner as SearchViewModel
                    val argsChanged = impl.changedInstance(viewModel) or impl.changed(sugerencia)
                    var onClick = impl.rememberedValue()
                    if (argsChanged || onClick === empty) {
                        onClick = ItemCallback(17, viewModel, sugerencia)
                        impl.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    impl.endReplaceGroup()
                    val columnModifier: q_2 = D.e_2.z(z_2.m(fullWidth, false, null, action, 15), 16f, 12f)

                    // Column node
                    val columnPolicy: B_2 = D.z_2.a(m_2.c, w0.b_2.B, composer, 0)
                    // A node emitted by hand follows a fixed order: capture the key and locals,
                    // call startReusableNode, create the node when inserting or reuse it
                    // otherwise, set the policy, locals, key and modifier, and call endNode only
                    // after all its children.
                    val columnKey = impl.compositeKeyHashCode.hashCode()
                    val columnLocals: CompositionLocalMap = impl.currentCompositionLocalMap
                    val columnMaterialized: q_2 = w0.a_2.c(composer, columnModifier)
                    val constructor: () -> Any? = W0.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy: Function2<*, *, *> = W0.g_2.f
                    g0.r.F(composer, setMeasurePolicy, columnPolicy)
                    val setLocals: Function2<*, *, *> = W0.g_2.e
                    g0.r.F(composer, setLocals, columnLocals)
                    val setKey: Function2<*, *, *> = W0.g_2.g
                    g0.r.F(composer, setKey, columnKey)
                    val setKeyIfChanged: W0.d_2 = W0.g_2.h
                    // g0.r.B with W0.g_2.h runs between the key and modifier setters; the row and
                    // the badge below fold these two steps into u.a_2.q, which takes the key and
                    // both setters.
                    g0.r.B(composer, setKeyIfChanged)
                    val setModifier: Function2<*, *, *> = W0.g_2.d
                    g0.r.F(composer, setModifier, columnMaterialized)

                    // Row node with username and unread badge
                    val centerVertically: androidx.compose.ui.Alignment.Vertical = w0.b_2.z
                    val rowPolicy: G0_2 = E0_2.a(m_2.a, centerVertically, composer, 48)
                    val rowKey = impl.compositeKeyHashCode.hashCode()
                    val rowLocals: CompositionLocalMap = impl.currentCompositionLocalMap
                    val rowMaterialized: q_2 = w0.a_2.c(composer, modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    g0.r.F(composer, setMeasurePolicy, rowPolicy)
                    g0.r.F(composer, setLocals, rowLocals)
                    u.a_2.q(rowKey, composer, setKey, composer, setKeyIfChanged)
                    g0.r.F(composer, setModifier, rowMaterialized)
                    val username = sugerencia.username
                    val white = v_2.d
                    val bold: androidx.compose.ui.text.font.FontWeight = l1.k.t
                    val usernameSize = b0.a_2.x(14)
                    if (!(1.0f > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    W4_2.b(
                        username, m0_2(1.0f, true), white, usernameSize, bold, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 1597824, 0, 262056
                    )
                    // The badge sits in its own replace group even when noLeidos is 0, so the
                    // group structure is the same whether or not the badge node is emitted.
                    impl.startReplaceGroup(-1373019037)
                    // Example: noLeidos 3 emits a badge node whose text is "3", while 0 or a
                    // negative count emits nothing inside the group.
                    if (sugerencia.noLeidos > 0) {
                        val badgeModifier: q_2 = D.e_2.z(
                            z_2.f(A0.j_2.b(modifier, L.f_2.a(9f)), C_2.d(4293870660L), C_2.b), 6f, 1f
                        )
                        val boxPolicy: Q_2 = t_2.d(w0.b_2.p, false)
                        val badgeKey = impl.compositeKeyHashCode.hashCode()
                        val badgeLocals: CompositionLocalMap = impl.currentCompositionLocalMap
                        val badgeMaterialized: q_2 = w0.a_2.c(composer, badgeModifier)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(constructor)
                        } else {
                            impl.useNode()
                        }
                        g0.r.F(composer, setMeasurePolicy, boxPolicy)
                        g0.r.F(composer, setLocals, badgeLocals)
                        u.a_2.q(badgeKey, composer, setKey, composer, setKeyIfChanged)
                        g0.r.F(composer, setModifier, badgeMaterialized)
                        W4_2.b(
                            sugerencia.noLeidos.toString(), null, white, b0.a_2.w(10.5), l1.k.u, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058
                        )
                        // This closes the badge node; endReplaceGroup then closes the badge group,
                        // and the following endNode closes the row.
                        impl.endNode()
                    }
                    impl.endReplaceGroup()
                    impl.endNode()
                    // spacing 3f is used for both the spacer before ultimoMensaje and the spacer
                    // before the category label.
                    val spacing = 3f
                    D.e_2.g(composer, K0_2.h(modifier, spacing))
                    W4_2.b(
                        sugerencia.ultimoMensaje, null, SugerenciasScreenKt.mutedTextColor, b0.a_2.w(12.5), null,
                        0L, null, 0L, 0, false, 1, 0, null, composer, 24960, 24576, 245738
                    )
                    // Group 159558881 wraps the optional category spacer and label, for the same
                    // reason as the badge group.
                    impl.startReplaceGroup(159558881)
                    if (category != null) {
                        D.e_2.g(composer, K0_2.h(modifier, spacing))
                        // The label joins the category's icon and name with one space, and its
                        // color comes from the category itself.
                        val label = "${category.icon} ${category.name}"
                        val labelSize = b0.a_2.x(10)
                        val semiBold: androidx.compose.ui.text.font.FontWeight = l1.k.u
                        W4_2.b(
                            label, null, category.color, labelSize, semiBold, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 1597440, 0, 262058
                        )
                    }
                    impl.endReplaceGroup()
                    // This endNode closes the column and the endReplaceGroup closes item group
                    // 1390697910; the return keeps the composed path away from skipToGroupEnd,
                    // which belongs only to the skipped path.
                    impl.endNode()
                    impl.endReplaceGroup()
                    return
                }
                impl.skipToGroupEnd()
                return
            }
            else -> {
                // Fallback for index 4 and above. changed is passed first, then the scope and
                // entry with their names, before AppViewModel and the NavHostController owner are handed on.
                val animatedScope = scope as u.l?
                val entry = position as androidx.navigation.NavBackStackEntry?
                composer as Composer
                u.a_2.y(changed as Number, animatedScope, "\$this\$composable", entry, "it")
                // This branch has no skip test, so V_2.b is called on every invocation.
                val navController = owner as NavHostController
                V_2.b(source as AppViewModel, navController, composer, 0)
            }
        }
    }
}
