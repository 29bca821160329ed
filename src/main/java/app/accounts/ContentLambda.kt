/*
 * Holds fifteen composable bodies (indexes 0 to 13 plus a fallback) in one two-argument function
 * object. The constructor stores an index and up to three captured values, and each call to invoke
 * uses that index to pick a body and casts the captured values to the types that body expects.
 * Every body takes the Composer as its first argument and an Int bitmask as its second, returns
 * Unit, and either skips to the group end or emits content. Event handlers are cached in the
 * composer's remembered slots and rebuilt only when their keyed inputs change. Branches 2 to 5
 * open a layout node by hand, writing policy, locals, composite key and modifier in a fixed order
 * before the content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.accounts

import D.K0_2
import D.i0_2
import D.m0_2
import androidx.navigation.NavHostController
import X0.k0_2
import android.content.Context
import androidx.lifecycle.W_2
import app.common.ScreenActionLambda
import app.layout.LayoutLambda
import app.links.NoticeLinkAction
import app.main.MainActionLambda
import app.main.MainLambda
import app.main.MainViewModel
import app.navigation.NavigationLambda
import app.notices.data.Notice
import app.notices.ui.NoticeDialogs
import app.playlists.PlaylistActionLambda
import app.playlists.PlaylistComposables
import app.playlist.addto.PlaylistDetailState
import app.playlist.addto.PlaylistDetailViewModel
import app.profiles.ProfileColors
import app.profiles.ProfileComposables
import app.profiles.ProfileFormState
import app.profiles.ProfilesViewModel
import app.resellers.ResellerColors
import app.password.ResellerComposables
import app.resellers.ResellerViewModel
import app.rewards.RewardsComposables
import app.rewards.RewardsPaymentComposables
import app.rewards.RewardsStateLambda
import app.rewards.RewardsUi
import com.branodor.app.MainActivity
import com.branodor.core.network.api.dto.recompensas.PagoInfoDto
import com.branodor.core.network.api.dto.recompensas.PagoYapeDto
import com.branodor.core.network.api.dto.recompensas.PlanPrecioDto
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.features.auth.data.model.RevendedorCuenta
import player.B1_2
import player.W4_2
import player.f3_2
import player.g5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import v.z0_2
import x.Q0_2
import x.z_2

/**
 * Composable content lambdas grouped in one class; [index] selects the body that [invoke] runs.
 */
class ContentLambda : (Any?, Any?) -> Any? {
    /**
     * Chooses the branch of invoke. Values 0 to 13 each have their own body, and every other
     * value, negatives included, runs the notice fallback, which expects a Notice, a MainViewModel
     * and a k0_2. The index fixes the required types of all three values, so it must match the
     * values passed with it.
     */
    @JvmField
    val index: Int

    /**
     * Its meaning depends on index. In branch 0 it is the () -> Unit for NavigationLambda, in
     * branch 2 the base Modifier, and in branch 13 and the fallback the Notice. Branch 3 only
     * tests it for null, and invoke reads it once into a local before branching.
     */
    @JvmField
    val valueA: Any?

    @JvmField
    val valueC: Any?

    @JvmField
    val valueB: Any?

    constructor(index: Int, valueC: MutableState<*>?, valueB: MutableState<*>?, valueA: Any?) {
        // This form types valueC and valueB as MutableState state holders and takes index first.
        this.index = index
        // Fields are assigned by name, so the order of valueC, valueB and valueA in this signature
        // does not change which field each argument lands in.
        this.valueA = valueA
        this.valueC = valueC
        this.valueB = valueB
    }

    /**
     * Positional form with index last. Because all three values are Any?, the compiler cannot
     * catch a wrong order, and a mismatch only shows up when invoke reaches the chosen branch's
     * casts.
     */
    constructor(valueA: Any?, valueB: Any?, valueC: Any?, index: Int) {
        this.index = index
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
    }

    /**
     * arg1 is the Composer and arg2 the changed bitmask for this call. The result is always Unit,
     * whether the body skipped or emitted content.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Shared start of every K0_2.f modifier built in branches 5 to 8. It is read once even for
        // branches that never use it.
        val baseModifier = w0.n_2.p
        val weight = 1.0f
        // The value rememberedValue returns for a slot never written. Comparing it by identity
        // makes the first composition of a group always create its handler.
        val empty = Composer.Empty
        val result = Unit
        val valueC = this.valueC
        val valueB = this.valueB
        val valueA = this.valueA
        // Each branch casts arg1 to Composer, arg2 to Number and the fields to its own types, so an
        // index paired with values of other types throws ClassCastException. Index 14 and any
        // unlisted index reach the else branch.
        when (this.index) {
            // Branch 0 remembers nothing. It builds new NavigationLambda and HeaderActionsLambda
            // objects on every run and passes them with AccountsComposables.headerContent to
            // d0.q_2.b. valueA must be a () -> Unit, valueB an AccountsState and valueC a
            // MutableState.
            0 -> {
                val composer = arg1 as Composer
                // Skip when the inputs are unchanged and the composer allows skipping.
                if (((arg2 as Number).toInt() and 3) == 2) {
                    // Example: arg2 = 6 gives 6 and 3 = 2, so the body is skipped when the
                    // composer is skipping. arg2 = 1 gives 1, and the body runs regardless. The
                    // same test opens branches 0, 1, 5 to 13 and the fallback.
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                d0.q_2.b(AccountsComposables.headerContent, null, q0.e_2.e(1329357905, NavigationLambda(9, valueA as () -> Unit), composer),
                    q0.e_2.e(-1019847480, HeaderActionsLambda(valueB as AccountsState, valueC as MutableState<*>), composer), 0.0f, null, null, composer, 3462, 242)
                return result
            }
            // Branch 1 caches a PlaylistActionLambda keyed only on the PlaylistDetailViewModel's
            // identity. valueC is captured when the handler is built, so a different MutableState
            // passed later is not picked up until the view model instance changes.
            1 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(-1633490746)
                val viewModel = valueA as PlaylistDetailViewModel
                val changed = impl.changedInstance(viewModel)
                var onClick = impl.rememberedValue()
                if (changed || onClick === empty) {
                    onClick = PlaylistActionLambda(viewModel, valueC as MutableState<*>, 1)
                    impl.updateRememberedValue(onClick)
                }
                val action = onClick as () -> Unit
                impl.endReplaceGroup()
                // The third argument is recomputed on each run as the negation of isBusy, read
                // from valueB's current PlaylistDetailState. A busy state therefore passes false,
                // and the state read happens inside this body.
                f3_2.p(action, null, !((valueB as MutableState<*>).value as PlaylistDetailState).isBusy, null, null, null, PlaylistComposables.actionButtonContent, composer, 805306368, 506)
                return result
            }
            // Branches 2 to 4 use shouldExecute instead of the skip test. Rendering is requested
            // when the low two bits are not 2, and bit 0 goes along as forceFlag. Example: flags 3
            // gives shouldRender true and forceFlag 1, while flags 2 gives false and 0, which
            // leaves the decision to the composer.
            2 -> {
                val composer = arg1 as Composer
                val flags = (arg2 as Number).toInt()
                val shouldRender = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as Composer
                if (impl.shouldExecute(shouldRender, forceFlag)) {
                    val verticalPadding = B1_2.d
                    val padded = D.e_2.A(valueA as androidx.compose.ui.Modifier, 0.0f, verticalPadding, 1)
                    val intrinsicSize = i0_2.Min
                    // valueA must be a androidx.compose.ui.Modifier and valueB a Q0_2 for the padded, scrollable column.
                    val scrollable = z_2.u(D.e_2.G(padded), valueB as Q0_2, true)
                    val columnPolicy = D.z_2.a(D.m_2.c, w0.b_2.B, composer, 0)
                    val compositeKey = g0.r.t(composer)
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = w0.a_2.c(composer, scrollable)
                    val nodeFactory = W0.g_2.b
                    // The node must be created on first insertion or reused afterwards before
                    // policy, locals, key and modifier are written. endNode must come after the
                    // content, so the node opened here is closed within the same branch.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    g0.r.F(composer, W0.g_2.f, columnPolicy)
                    g0.r.F(composer, W0.g_2.e, localMap)
                    val setCompositeKey = W0.g_2.g
                    // The composite key is written only on insertion or when the remembered value
                    // differs from compositeKey, so an unchanged key costs no write on
                    // recomposition.
                    if (impl.inserting || impl.rememberedValue() != compositeKey) {
                        androidx.recyclerview.widget.d_2.s(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    g0.r.F(composer, W0.g_2.d, materialized)
                    // valueC is invoked in the three-argument form with receiver D.C_2.a, the
                    // composer and flags 6, so it must be a ComposableLambda that takes a
                    // receiver.
                    val scope = D.C_2.a
                    val changedFlags = 6
                    (valueC as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changedFlags)
                    impl.endNode()
                } else {
                    // Reached when shouldExecute declines; the node and its content keep their
                    // previous output.
                    impl.skipToGroupEnd()
                }
                return result
            }
            // Branch 3 runs valueC, invoked with only the composer and flags 0, inside a node
            // whose modifier combines a weight of 1.0f with side padding. valueA and valueB are
            // never invoked here, only tested for null.
            3 -> {
                val composer = arg1 as Composer
                val flags = (arg2 as Number).toInt()
                val shouldRender = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as Composer
                if (impl.shouldExecute(shouldRender, forceFlag)) {
                    if (!(1.0f > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Horizontal padding only on the sides that have content.
                    val weighted = D.e_2.C(m0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                        if ((valueA as androidx.compose.runtime.internal.ComposableLambda?) != null) B1_2.c else 0f, 0.0f, if ((valueB as androidx.compose.runtime.internal.ComposableLambda?) != null) B1_2.c else 0f, 0.0f, 10)
                    val boxPolicy = D.t_2.d(w0.b_2.p, false)
                    val compositeKey = g0.r.t(composer)
                    val localMap = impl.currentCompositionLocalMap
                    // weighted carries B1_2.c as its first padding value only when valueA is
                    // non-null, and as its third only when valueB is non-null. Example: valueA set
                    // and valueB null give padding values B1_2.c, 0, 0, 0 in that order.
                    val materialized = w0.a_2.c(composer, weighted)
                    val nodeFactory = W0.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    g0.r.F(composer, W0.g_2.f, boxPolicy)
                    g0.r.F(composer, W0.g_2.e, localMap)
                    val setCompositeKey = W0.g_2.g
                    if (impl.inserting || impl.rememberedValue() != compositeKey) {
                        androidx.recyclerview.widget.d_2.s(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    g0.r.F(composer, W0.g_2.d, materialized)
                    val changedFlags = 0
                    (valueC as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, changedFlags)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return result
            }
            // Branch 4 builds its modifier from LayoutLambda(5, valueA) through w0.l, then runs
            // valueB with valueC as the receiver. So valueA must be a z0_2, valueB a
            // ComposableLambda and valueC a g5_2.
            4 -> {
                val composer = arg1 as Composer
                val flags = (arg2 as Number).toInt()
                val shouldRender = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as Composer
                if (impl.shouldExecute(shouldRender, forceFlag)) {
                    // The LayoutLambda is built new on every run rather than remembered, so w0.l
                    // receives a fresh instance each time the body executes.
                    val layoutLambda = LayoutLambda(5, valueA as z0_2)
                    val element = w0.l(layoutLambda)
                    val boxPolicy = D.t_2.d(w0.b_2.p, false)
                    val compositeKey = g0.r.t(composer)
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = w0.a_2.c(composer, element)
                    val nodeFactory = W0.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    g0.r.F(composer, W0.g_2.f, boxPolicy)
                    g0.r.F(composer, W0.g_2.e, localMap)
                    val setCompositeKey = W0.g_2.g
                    if (impl.inserting || impl.rememberedValue() != compositeKey) {
                        androidx.recyclerview.widget.d_2.s(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    g0.r.F(composer, W0.g_2.d, materialized)
                    val changedFlags = 6
                    (valueB as androidx.compose.runtime.internal.ComposableLambda).invoke(valueC as g5_2, composer, changedFlags)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return result
            }
            // Branch 5 puts three actions under one node: valueA, valueB and valueC must each be a
            // () -> Unit, emitted in that order, each with its own K0_2.f(baseModifier, 1.0f)
            // modifier. The node is opened without a shouldExecute check and relies only on the
            // skip test above.
            5 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                val fillWidth = K0_2.f(baseModifier, 1.0f)
                val columnPolicy = D.z_2.a(D.m_2.h(4), w0.b_2.B, composer, 6)
                val impl = composer as Composer
                // Unlike indexes 2 to 4, this key comes from impl.compositeKeyHashCode and is written
                // unconditionally. There is also an extra B step for W0.g_2.h before the modifier
                // is set.
                val compositeKey = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                val localMap = impl.currentCompositionLocalMap
                val materialized = w0.a_2.c(composer, fillWidth)
                val nodeFactory = W0.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                g0.r.F(composer, W0.g_2.f, columnPolicy)
                g0.r.F(composer, W0.g_2.e, localMap)
                g0.r.F(composer, W0.g_2.g, compositeKey)
                g0.r.B(composer, W0.g_2.h)
                g0.r.F(composer, W0.g_2.d, materialized)
                val firstWidth = K0_2.f(baseModifier, 1.0f)
                val contentPadding = d0.B_2.a
                // Only the first action gets colors, built from RewardsUi.accentColor. The second
                // and third pass null in that position and go through f3_2.p, with 508 as the last
                // flags value instead of 492.
                val colors = d0.B_2.a(RewardsUi.accentColor, D0.v_2.b, composer, 12)
                val primaryContent = RewardsComposables.primaryButtonContent
                f3_2.b(valueA as () -> Unit, firstWidth, false, null, colors, null, null, null, primaryContent, composer, 805306416, 492)
                val secondWidth = K0_2.f(baseModifier, 1.0f)
                val secondaryContent = RewardsComposables.secondaryButtonContent
                f3_2.p(valueB as () -> Unit, secondWidth, false, null, null, null, secondaryContent, composer, 805306416, 508)
                val thirdWidth = K0_2.f(baseModifier, 1.0f)
                val tertiaryContent = RewardsComposables.tertiaryButtonContent
                f3_2.p(valueC as () -> Unit, thirdWidth, false, null, null, null, tertiaryContent, composer, 805306416, 508)
                // Closes the node after all three actions, so they share one parent.
                impl.endNode()
                return result
            }
            6 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // Branch 6 needs a PagoYapeDto in valueA, a PagoInfoDto in valueB and a Context in
                // valueC. The message text is rebuilt on every run from the DTO's amount, plan and
                // formatted creation date.
                val yapeDto = valueA as PagoYapeDto
                val monto = yapeDto.monto
                val plan = yapeDto.plan
                val sentOn = RewardsUi.formatDate(yapeDto.creadoEn)
                // The builder holds the amount and plan prefix. For an amount that appends as 15
                // and plan "mensual" it holds "Pago de S/ 15 (plan mensual) enviado el ", and it
                // is passed with sentOn and the closing sentence to d_2.l.
                W4_2.b(androidx.recyclerview.widget.d_2.l(StringBuilder("Pago de S/ ").append(monto)
                    .append(" (plan ").append(plan).append(") enviado el "), sentOn,
                    ". En cuanto lo verifiquemos, tu plan se activa solo."), null, D0.v_2.d, b0.a_2.x(14), null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122)
                val info = valueB as PagoInfoDto
                // The contact button only appears when a WhatsApp number is configured.
                if (!v9.e_2.i0(info.yape.whatsapp)) {
                    val impl = composer as Composer
                    impl.startReplaceGroup(-1746271574)
                    val context = valueC as Context
                    // The handler is keyed on the identity of all three inputs. Any new Context,
                    // PagoInfoDto or PagoYapeDto instance rebuilds ScreenActionLambda with code
                    // 17, and the first composition builds it because the slot is empty.
                    val changed = impl.changedInstance(context) or impl.changedInstance(info) or impl.changedInstance(yapeDto)
                    var onClick = impl.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = ScreenActionLambda(context, info, yapeDto, 17)
                        impl.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    impl.endReplaceGroup()
                    // The replace group is opened only inside the condition, so the remembered
                    // handler lives in a group that exists only while the condition holds.
                    f3_2.k(action, K0_2.f(baseModifier, 1.0f), false, null, null, null, null, RewardsPaymentComposables.contactAfterPaymentContent, composer, 805306416, 508)
                }
                return result
            }
            7 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                W4_2.b("Por ahora el pago por Yape desde la app no est\u00e1 disponible.", null, D0.v_2.d,
                    b0.a_2.x(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122)
                // Branch 7 moves the roles compared with branch 6: valueA is the PagoInfoDto,
                // valueB the Context and valueC a PlanPrecioDto. The handler is ScreenActionLambda
                // with code 18, keyed on the identity of all three. The fixed text above is
                // emitted whether or not the condition below holds.
                val info = valueA as PagoInfoDto
                if (!v9.e_2.i0(info.yape.whatsapp)) {
                    val impl = composer as Composer
                    impl.startReplaceGroup(-1746271574)
                    val context = valueB as Context
                    val changed = impl.changedInstance(context) or impl.changedInstance(info)
                    val price = valueC as PlanPrecioDto
                    val anyChanged = changed or impl.changedInstance(price)
                    var onClick = impl.rememberedValue()
                    if (anyChanged || onClick === empty) {
                        onClick = ScreenActionLambda(context, info, price, 18)
                        impl.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    impl.endReplaceGroup()
                    // Here the handler goes to f3_2.b, where branch 6 uses f3_2.k, each with its
                    // own RewardsPaymentComposables content.
                    f3_2.b(action, K0_2.f(baseModifier, 1.0f), false, null, null, null, null, null, RewardsPaymentComposables.contactForPlanContent, composer, 805306416, 508)
                }
                return result
            }
            8 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // Branch 8 needs valueC as a MutableState holding a String, valueA as a d.i_2 and
                // valueB as the MutableState for StateTextLambda. The current text is read from
                // valueC on every run.
                val operationState = valueC as MutableState<*>
                val value = operationState.value as String
                val impl = composer as Composer
                impl.startReplaceGroup(5004770)
                var onValueChange = impl.rememberedValue()
                // This handler has no change key. It is built only when the slot is empty, so it
                // keeps the operationState captured on the first composition of this group.
                if (onValueChange === empty) {
                    onValueChange = M.n_2(operationState, 18)
                    impl.updateRememberedValue(onValueChange)
                }
                val onChange = onValueChange as (String) -> Unit
                impl.endReplaceGroup()
                RewardsUi.LabeledTextField(value, onChange, "N.\u00ba de operaci\u00f3n (sale en tu Yape)", 3, false, composer, 3504, 16)
                // The second group reuses key 5004770 as a sibling of the first. Its handler, W_2
                // with code 12, is rebuilt whenever the launcher instance changes.
                impl.startReplaceGroup(5004770)
                val launcher = valueA as d.i_2
                val changed = impl.changedInstance(launcher)
                var onClick = impl.rememberedValue()
                if (changed || onClick === empty) {
                    onClick = W_2(12, launcher)
                    impl.updateRememberedValue(onClick)
                }
                val action = onClick as () -> Unit
                impl.endReplaceGroup()
                // StateTextLambda(valueB, 2) is built new on every run and handed to q0.e_2.e with
                // a fixed key before it reaches f3_2.k.
                f3_2.k(action, K0_2.f(baseModifier, 1.0f), false, null, null, null, null,
                    q0.e_2.e(1500558330, StateTextLambda(valueB as MutableState<*>, 2), composer), composer, 805306416, 508)
                return result
            }
            9 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(-1746271574)
                // The NavHostController is compared by identity, but the PerfilModel goes through
                // changed, which compares by equality. A new but equal model therefore keeps the
                // handler built for the earlier instance. valueC is captured without being a key.
                val controller = valueA as NavHostController
                val changed = impl.changedInstance(controller)
                val model = valueB as PerfilModel
                val anyChanged = changed or impl.changed(model)
                var onClick = impl.rememberedValue()
                if (anyChanged || onClick === empty) {
                    onClick = ScreenActionLambda(controller, model, valueC as MutableState<*>, 21)
                    impl.updateRememberedValue(onClick)
                }
                val action = onClick as () -> Unit
                impl.endReplaceGroup()
                val contentPadding = d0.B_2.a
                f3_2.b(action, null, false, null, d0.B_2.a(ProfileColors.accent, 0L, composer, 14), null, null, null, ProfileComposables.primaryButtonContent, composer,
                    805306368, 494)
                return result
            }
            10 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(-1746271574)
                // Same shape as branch 9 with the roles moved: the PerfilModel is keyed by
                // equality and the ProfilesViewModel by identity. valueC, captured without a key,
                // feeds ScreenActionLambda code 22, and this call passes no colors argument.
                val model = valueA as PerfilModel
                val changed = impl.changed(model)
                val viewModel = valueB as ProfilesViewModel
                val anyChanged = changed or impl.changedInstance(viewModel)
                var onClick = impl.rememberedValue()
                if (anyChanged || onClick === empty) {
                    onClick = ScreenActionLambda(model, viewModel, valueC as MutableState<*>, 22)
                    impl.updateRememberedValue(onClick)
                }
                val action = onClick as () -> Unit
                impl.endReplaceGroup()
                f3_2.p(action, null, false, null, null, null, ProfileComposables.secondaryButtonContent, composer, 805306368, 510)
                return result
            }
            11 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(-1746271574)
                // Keys are the Context by identity and formState through changed, which compares
                // the state holder, not the value it currently holds. valueB is captured without a
                // key. This ScreenActionLambda call puts the code, 23, first, unlike branches 9,
                // 10 and 12.
                val context = valueA as Context
                val changed = impl.changedInstance(context)
                val formState = valueC as MutableState<*>
                val anyChanged = changed or impl.changed(formState)
                var onClick = impl.rememberedValue()
                if (anyChanged || onClick === empty) {
                    onClick = ScreenActionLambda(23, valueB as MutableState<*>, formState, context)
                    impl.updateRememberedValue(onClick)
                }
                val action = onClick as () -> Unit
                impl.endReplaceGroup()
                // Enabled only once the form field has non-blank input.
                val enabled = !v9.e_2.i0((formState.value as ProfileFormState).input)
                val contentPadding = d0.B_2.a
                // The colors come from D0.C_2.d on a fixed number and are rebuilt on each run, as
                // is enabled, which is read from formState.value on every composition.
                f3_2.b(action, null, enabled, null, d0.B_2.a(D0.C_2.d(4280669030L), 0L, composer, 14), null, null, null, ProfileComposables.submitButtonContent,
                    composer, 805306368, 490)
                return result
            }
            12 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(-1746271574)
                // Mirrors branch 9: the ResellerViewModel is keyed by identity and the
                // RevendedorCuenta by equality. valueC is captured without a key, and the handler
                // is ScreenActionLambda code 26.
                val viewModel = valueA as ResellerViewModel
                val changed = impl.changedInstance(viewModel)
                val account = valueB as RevendedorCuenta
                val anyChanged = changed or impl.changed(account)
                var onClick = impl.rememberedValue()
                if (anyChanged || onClick === empty) {
                    onClick = ScreenActionLambda(viewModel, account, valueC as MutableState<*>, 26)
                    impl.updateRememberedValue(onClick)
                }
                val action = onClick as () -> Unit
                impl.endReplaceGroup()
                val contentPadding = d0.B_2.a
                f3_2.b(action, null, false, null, d0.B_2.a(ResellerColors.accent, 0L, composer, 14), null, null, null, ResellerComposables.actionButtonContent, composer,
                    805306368, 494)
                return result
            }
            13 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                val impl = composer as Composer
                // Branch 13 opens an outer group around the conditional action. valueA must be a
                // Notice and valueC a MutableState. valueB is cast to MainActivity only when the
                // notice has a target, so it is never touched otherwise.
                impl.startReplaceGroup(209816336)
                val notice = valueA as Notice
                val noTarget = v9.e_2.i0(notice.actionTarget)
                val visibleState = valueC as MutableState<*>
                // Without a target the dialog gets no primary action.
                val onAction: (() -> Unit)?
                if (noTarget) {
                    onAction = null
                } else {
                    impl.startReplaceGroup(-1746271574)
                    val changed = impl.changedInstance(notice)
                    val activity = valueB as MainActivity
                    val anyChanged = changed or impl.changedInstance(activity)
                    var remembered = impl.rememberedValue()
                    if (anyChanged || remembered === empty) {
                        // MainActionLambda also receives visibleState, but only the notice and the
                        // activity are keys, so a new visibleState alone does not rebuild it.
                        remembered = MainActionLambda(notice, activity, visibleState, 0)
                        impl.updateRememberedValue(remembered)
                    }
                    onAction = remembered as () -> Unit
                    impl.endReplaceGroup()
                }
                var onDismiss = u.a_2.k(impl, false, 5004770)
                if (onDismiss === empty) {
                    // The dismiss handler has no key and is built once per slot, holding the
                    // visibleState from the first composition.
                    onDismiss = RewardsStateLambda(visibleState, 29)
                    impl.updateRememberedValue(onDismiss)
                }
                val dismiss = onDismiss as () -> Unit
                impl.endReplaceGroup()
                // notice.details() is called on each run. The flag passed just before composer is
                // false here and true in the fallback.
                NoticeDialogs.NoticeDialog(onAction, dismiss, null, null, null, notice.details(), false, composer, 48, 92)
                return result
            }
            else -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(-1708061854)
                // valueB is cast to MainViewModel before the target check, so unlike branch 13 the
                // fallback needs that type even when the notice has no target. valueC is cast only
                // when a target exists.
                val notice = valueA as Notice
                val noTarget = v9.e_2.i0(notice.actionTarget)
                val viewModel = valueB as MainViewModel
                val onAction: (() -> Unit)?
                if (noTarget) {
                    onAction = null
                } else {
                    impl.startReplaceGroup(-1746271574)
                    // NoticeLinkAction is keyed on the identity of the view model, the notice and
                    // the k0_2 value, and is rebuilt when any of them changes.
                    val changed = impl.changedInstance(viewModel) or impl.changedInstance(notice)
                    val uriHandler = valueC as k0_2
                    val anyChanged = changed or impl.changedInstance(uriHandler)
                    var remembered = impl.rememberedValue()
                    if (anyChanged || remembered === empty) {
                        remembered = NoticeLinkAction(viewModel, notice, uriHandler)
                        impl.updateRememberedValue(remembered)
                    }
                    onAction = remembered as () -> Unit
                    impl.endReplaceGroup()
                }
                // Closes the outer group opened with key -1708061854 before the dismiss handler's
                // own group, so the dismiss slot sits outside it.
                impl.endReplaceGroup()
                impl.startReplaceGroup(5004770)
                val changed = impl.changedInstance(viewModel)
                var onDismiss = impl.rememberedValue()
                // The dismiss handler, MainLambda with code 19, is rebuilt only when the
                // MainViewModel instance changes or the slot is still empty.
                if (changed || onDismiss === empty) {
                    onDismiss = MainLambda(viewModel, 19)
                    impl.updateRememberedValue(onDismiss)
                }
                val dismiss = onDismiss as () -> Unit
                impl.endReplaceGroup()
                NoticeDialogs.NoticeDialog(onAction, dismiss, null, null, null, notice.details(), true, composer, 1572864, 28)
                return result
            }
        }
    }
}
