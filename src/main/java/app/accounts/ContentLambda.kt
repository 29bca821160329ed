package app.accounts

import D.K0_2
import D.i0_2
import D.m0_2
import J3.K_2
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
import runtime.state.I_2
import runtime.state.a0
import v.z0_2
import x.Q0_2
import x.z_2

/**
 * Composable content lambdas grouped in one class; [index] selects the body that [invoke] runs.
 */
class ContentLambda : (Any?, Any?) -> Any? {
    /**
     * Values 0 to 13 have their own branch in invoke; every other value shares the last branch.
     */
    @JvmField
    val index: Int

    @JvmField
    val valueA: Any?

    @JvmField
    val valueC: Any?

    @JvmField
    val valueB: Any?

    constructor(index: Int, valueC: a0<*>?, valueB: a0<*>?, valueA: Any?) {
        // This form types valueC and valueB as a0 state holders and takes index first.
        this.index = index
        this.valueA = valueA
        this.valueC = valueC
        this.valueB = valueB
    }

    /**
     * Same fields as the other constructor but in a different parameter order, with index last.
     * Callers must follow the order of the constructor they use.
     */
    constructor(valueA: Any?, valueB: Any?, valueC: Any?, index: Int) {
        this.index = index
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Fields are copied into locals once. weight is used only by index 3, and empty is the
        // sentinel that marks a slot with nothing stored yet.
        val baseModifier = w0.n_2.p
        val weight = 1.0f
        val empty = g0.k.a
        val result = Unit
        val valueC = this.valueC
        val valueB = this.valueB
        val valueA = this.valueA
        // Each branch casts arg1 to g0.l, arg2 to Number and the fields to its own types, so an
        // index paired with values of other types throws ClassCastException. Index 14 and any
        // unlisted index reach the else branch.
        when (this.index) {
            0 -> {
                val composer = arg1 as g0.l
                // Skip when the inputs are unchanged and the composer allows skipping.
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as I_2
                    if (impl.E()) {
                        impl.V()
                        return result
                    }
                }
                // valueA becomes the navigation action, while valueB (an AccountsState) and valueC
                // feed the actions slot.
                d0.q_2.b(AccountsComposables.headerContent, null, q0.e_2.e(1329357905, NavigationLambda(9, valueA as () -> Unit), composer),
                    q0.e_2.e(-1019847480, HeaderActionsLambda(valueB as AccountsState, valueC as a0<*>), composer), 0.0f, null, null, composer, 3462, 242)
                return result
            }
            1 -> {
                val composer = arg1 as g0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as I_2
                    if (impl.E()) {
                        impl.V()
                        return result
                    }
                }
                val impl = composer as I_2
                impl.b0(-1633490746)
                val viewModel = valueA as PlaylistDetailViewModel
                val changed = impl.h(viewModel)
                var onClick = impl.P()
                // The stored action is rebuilt only when viewModel changes. valueC is captured but
                // never compared, so passing a different valueC alone keeps the older lambda.
                if (changed || onClick === empty) {
                    onClick = PlaylistActionLambda(viewModel, valueC as a0<*>, 1)
                    impl.m0(onClick)
                }
                val action = onClick as () -> Unit
                impl.p(false)
                // The button is enabled only while the PlaylistDetailState in valueB is not busy.
                // The state is read on every call and is not part of the remembered key.
                f3_2.p(action, null, !((valueB as a0<*>).value as PlaylistDetailState).isBusy, null, null, null, PlaylistComposables.actionButtonContent, composer, 805306368, 506)
                return result
            }
            2 -> {
                val composer = arg1 as g0.l
                val flags = (arg2 as Number).toInt()
                // The low two bits of flags decide skipping. With flags 2, shouldRender is false;
                // with 0, 1 or 3 it is true. Bit 0 is passed on separately as forceFlag.
                val shouldRender = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as I_2
                if (impl.S(forceFlag, shouldRender)) {
                    val verticalPadding = B1_2.d
                    val padded = D.e_2.A(valueA as w0.q_2, 0.0f, verticalPadding, 1)
                    val intrinsicSize = i0_2.Min
                    // valueA must be a w0.q_2 and valueB a Q0_2 for the padded, scrollable column.
                    val scrollable = z_2.u(D.e_2.G(padded), valueB as Q0_2, true)
                    val columnPolicy = D.z_2.a(D.m_2.c, w0.b_2.B, composer, 0)
                    val compositeKey = g0.r.t(composer)
                    val localMap = impl.l()
                    val materialized = w0.a_2.c(composer, scrollable)
                    val nodeFactory = W0.g_2.b
                    impl.f0()
                    // When S is set, a new node is made from nodeFactory; otherwise p0 is called.
                    // The F writes below run in both cases.
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    g0.r.F(composer, W0.g_2.f, columnPolicy)
                    g0.r.F(composer, W0.g_2.e, localMap)
                    val setCompositeKey = W0.g_2.g
                    // The composite key is written only when S is set or the stored value differs,
                    // so an unchanged key causes no write.
                    if (impl.S || impl.P() != compositeKey) {
                        androidx.recyclerview.widget.d_2.s(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    g0.r.F(composer, W0.g_2.d, materialized)
                    val scope = D.C_2.a
                    val changedFlags = 6
                    (valueC as q0.d_2).invoke(scope, composer, changedFlags)
                    impl.p(true)
                } else {
                    impl.V()
                }
                return result
            }
            3 -> {
                val composer = arg1 as g0.l
                val flags = (arg2 as Number).toInt()
                val shouldRender = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as I_2
                if (impl.S(forceFlag, shouldRender)) {
                    // weight is fixed at 1.0, so this check never fires and the clamp below keeps
                    // 1.0. With valueA non-null and valueB null, only the first padding argument
                    // is B1_2.c and the other is 0.
                    if (!(1.0f > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Horizontal padding only on the sides that have content.
                    val weighted = D.e_2.C(m0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                        if ((valueA as q0.d_2?) != null) B1_2.c else 0f, 0.0f, if ((valueB as q0.d_2?) != null) B1_2.c else 0f, 0.0f, 10)
                    val boxPolicy = D.t_2.d(w0.b_2.p, false)
                    val compositeKey = g0.r.t(composer)
                    val localMap = impl.l()
                    val materialized = w0.a_2.c(composer, weighted)
                    val nodeFactory = W0.g_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    g0.r.F(composer, W0.g_2.f, boxPolicy)
                    g0.r.F(composer, W0.g_2.e, localMap)
                    val setCompositeKey = W0.g_2.g
                    if (impl.S || impl.P() != compositeKey) {
                        androidx.recyclerview.widget.d_2.s(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    g0.r.F(composer, W0.g_2.d, materialized)
                    val changedFlags = 0
                    (valueC as q0.d_2).invoke(composer, changedFlags)
                    impl.p(true)
                } else {
                    impl.V()
                }
                return result
            }
            4 -> {
                val composer = arg1 as g0.l
                val flags = (arg2 as Number).toInt()
                val shouldRender = (flags and 3) != 2
                val forceFlag = flags and 1
                val impl = composer as I_2
                if (impl.S(forceFlag, shouldRender)) {
                    // valueA must be a z0_2; it is wrapped in LayoutLambda to build the box
                    // modifier.
                    val layoutLambda = LayoutLambda(5, valueA as z0_2)
                    val element = w0.l(layoutLambda)
                    val boxPolicy = D.t_2.d(w0.b_2.p, false)
                    val compositeKey = g0.r.t(composer)
                    val localMap = impl.l()
                    val materialized = w0.a_2.c(composer, element)
                    val nodeFactory = W0.g_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    g0.r.F(composer, W0.g_2.f, boxPolicy)
                    g0.r.F(composer, W0.g_2.e, localMap)
                    val setCompositeKey = W0.g_2.g
                    if (impl.S || impl.P() != compositeKey) {
                        androidx.recyclerview.widget.d_2.s(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    g0.r.F(composer, W0.g_2.d, materialized)
                    val changedFlags = 6
                    (valueB as q0.d_2).invoke(valueC as g5_2, composer, changedFlags)
                    impl.p(true)
                } else {
                    impl.V()
                }
                return result
            }
            5 -> {
                val composer = arg1 as g0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as I_2
                    if (impl.E()) {
                        impl.V()
                        return result
                    }
                }
                val fillWidth = K0_2.f(baseModifier, 1.0f)
                // Column items are spaced with D.m_2.h(4) and aligned by w0.b_2.B.
                val columnPolicy = D.z_2.a(D.m_2.h(4), w0.b_2.B, composer, 6)
                val impl = composer as I_2
                // Unlike indexes 2 to 4, this key comes from impl.T and is written
                // unconditionally. There is also an extra B step for W0.g_2.h before the modifier
                // is set.
                val compositeKey = java.lang.Long.hashCode(impl.T)
                val localMap = impl.l()
                val materialized = w0.a_2.c(composer, fillWidth)
                val nodeFactory = W0.g_2.b
                impl.f0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.p0()
                }
                g0.r.F(composer, W0.g_2.f, columnPolicy)
                g0.r.F(composer, W0.g_2.e, localMap)
                g0.r.F(composer, W0.g_2.g, compositeKey)
                g0.r.B(composer, W0.g_2.h)
                g0.r.F(composer, W0.g_2.d, materialized)
                val firstWidth = K0_2.f(baseModifier, 1.0f)
                val contentPadding = d0.B_2.a
                val colors = d0.B_2.a(RewardsUi.accentColor, D0.v_2.b, composer, 12)
                val primaryContent = RewardsComposables.primaryButtonContent
                // Three full-width buttons are stacked in the column set up above, running valueA,
                // valueB and valueC in that order. Only the first uses RewardsUi.accentColor.
                f3_2.b(valueA as () -> Unit, firstWidth, false, null, colors, null, null, null, primaryContent, composer, 805306416, 492)
                val secondWidth = K0_2.f(baseModifier, 1.0f)
                val secondaryContent = RewardsComposables.secondaryButtonContent
                f3_2.p(valueB as () -> Unit, secondWidth, false, null, null, null, secondaryContent, composer, 805306416, 508)
                val thirdWidth = K0_2.f(baseModifier, 1.0f)
                val tertiaryContent = RewardsComposables.tertiaryButtonContent
                f3_2.p(valueC as () -> Unit, thirdWidth, false, null, null, null, tertiaryContent, composer, 805306416, 508)
                impl.p(true)
                return result
            }
            6 -> {
                val composer = arg1 as g0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as I_2
                    if (impl.E()) {
                        impl.V()
                        return result
                    }
                }
                val yapeDto = valueA as PagoYapeDto
                val monto = yapeDto.monto
                val plan = yapeDto.plan
                val sentOn = RewardsUi.formatDate(yapeDto.creadoEn)
                // Builds the prefix with monto and plan as stored. For monto 20 and plan "mensual"
                // it reads "Pago de S/ 20 (plan mensual) enviado el ". The formatted creadoEn and
                // the closing sentence are passed alongside it.
                W4_2.b(androidx.recyclerview.widget.d_2.l(StringBuilder("Pago de S/ ").append(monto)
                    .append(" (plan ").append(plan).append(") enviado el "), sentOn,
                    ". En cuanto lo verifiquemos, tu plan se activa solo."), null, D0.v_2.d, b0.a_2.x(14), null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122)
                val info = valueB as PagoInfoDto
                // The contact button only appears when a WhatsApp number is configured.
                if (!v9.e_2.i0(info.yape.whatsapp)) {
                    val impl = composer as I_2
                    impl.b0(-1746271574)
                    val context = valueC as Context
                    // All three captured values are compared, so a new context, info or yapeDto
                    // rebuilds the contact action.
                    val changed = impl.h(context) or impl.h(info) or impl.h(yapeDto)
                    var onClick = impl.P()
                    if (changed || onClick === empty) {
                        onClick = ScreenActionLambda(context, info, yapeDto, 17)
                        impl.m0(onClick)
                    }
                    val action = onClick as () -> Unit
                    impl.p(false)
                    f3_2.k(action, K0_2.f(baseModifier, 1.0f), false, null, null, null, null, RewardsPaymentComposables.contactAfterPaymentContent, composer, 805306416, 508)
                }
                return result
            }
            7 -> {
                val composer = arg1 as g0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as I_2
                    if (impl.E()) {
                        impl.V()
                        return result
                    }
                }
                W4_2.b("Por ahora el pago por Yape desde la app no est\u00e1 disponible.", null, D0.v_2.d,
                    b0.a_2.x(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122)
                val info = valueA as PagoInfoDto
                // Same WhatsApp rule as index 6. With no number configured, only the fixed notice
                // text is shown.
                if (!v9.e_2.i0(info.yape.whatsapp)) {
                    val impl = composer as I_2
                    impl.b0(-1746271574)
                    val context = valueB as Context
                    val changed = impl.h(context) or impl.h(info)
                    val price = valueC as PlanPrecioDto
                    // context, info and price are all compared before the stored action is reused.
                    val anyChanged = changed or impl.h(price)
                    var onClick = impl.P()
                    if (anyChanged || onClick === empty) {
                        onClick = ScreenActionLambda(context, info, price, 18)
                        impl.m0(onClick)
                    }
                    val action = onClick as () -> Unit
                    impl.p(false)
                    f3_2.b(action, K0_2.f(baseModifier, 1.0f), false, null, null, null, null, null, RewardsPaymentComposables.contactForPlanContent, composer, 805306416, 508)
                }
                return result
            }
            8 -> {
                val composer = arg1 as g0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as I_2
                    if (impl.E()) {
                        impl.V()
                        return result
                    }
                }
                val operationState = valueC as a0<*>
                val value = operationState.value as String
                val impl = composer as I_2
                impl.b0(5004770)
                var onValueChange = impl.P()
                // Only the empty sentinel is checked here, so the first operationState captured
                // stays in the stored lambda. A different state object passed on a later call will
                // not replace it.
                if (onValueChange === empty) {
                    onValueChange = M.n_2(operationState, 18)
                    impl.m0(onValueChange)
                }
                val onChange = onValueChange as (String) -> Unit
                impl.p(false)
                // The field shows the operation number held in operationState and writes edits
                // back through the stored onChange.
                RewardsUi.LabeledTextField(value, onChange, "N.\u00ba de operaci\u00f3n (sale en tu Yape)", 3, false, composer, 3504, 16)
                impl.b0(5004770)
                val launcher = valueA as d.i_2
                // The launcher is compared, so a new launcher rebuilds the button action.
                val changed = impl.h(launcher)
                var onClick = impl.P()
                if (changed || onClick === empty) {
                    onClick = W_2(12, launcher)
                    impl.m0(onClick)
                }
                val action = onClick as () -> Unit
                impl.p(false)
                // The button label comes from the valueB state through StateTextLambda.
                f3_2.k(action, K0_2.f(baseModifier, 1.0f), false, null, null, null, null,
                    q0.e_2.e(1500558330, StateTextLambda(valueB as a0<*>, 2), composer), composer, 805306416, 508)
                return result
            }
            9 -> {
                val composer = arg1 as g0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as I_2
                    if (impl.E()) {
                        impl.V()
                        return result
                    }
                }
                val impl = composer as I_2
                impl.b0(-1746271574)
                val controller = valueA as K_2
                val changed = impl.h(controller)
                val model = valueB as PerfilModel
                val anyChanged = changed or impl.f(model)
                var onClick = impl.P()
                // Only controller and model are compared; the valueC state captured by the action
                // does not trigger a rebuild.
                if (anyChanged || onClick === empty) {
                    onClick = ScreenActionLambda(controller, model, valueC as a0<*>, 21)
                    impl.m0(onClick)
                }
                val action = onClick as () -> Unit
                impl.p(false)
                val contentPadding = d0.B_2.a
                f3_2.b(action, null, false, null, d0.B_2.a(ProfileColors.accent, 0L, composer, 14), null, null, null, ProfileComposables.primaryButtonContent, composer,
                    805306368, 494)
                return result
            }
            10 -> {
                val composer = arg1 as g0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as I_2
                    if (impl.E()) {
                        impl.V()
                        return result
                    }
                }
                val impl = composer as I_2
                impl.b0(-1746271574)
                val model = valueA as PerfilModel
                val changed = impl.f(model)
                val viewModel = valueB as ProfilesViewModel
                val anyChanged = changed or impl.h(viewModel)
                var onClick = impl.P()
                // Only model and viewModel are compared; a new valueC alone reuses the stored
                // action.
                if (anyChanged || onClick === empty) {
                    onClick = ScreenActionLambda(model, viewModel, valueC as a0<*>, 22)
                    impl.m0(onClick)
                }
                val action = onClick as () -> Unit
                impl.p(false)
                f3_2.p(action, null, false, null, null, null, ProfileComposables.secondaryButtonContent, composer, 805306368, 510)
                return result
            }
            11 -> {
                val composer = arg1 as g0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as I_2
                    if (impl.E()) {
                        impl.V()
                        return result
                    }
                }
                val impl = composer as I_2
                impl.b0(-1746271574)
                val context = valueA as Context
                val changed = impl.h(context)
                val formState = valueC as a0<*>
                // formState is compared with f while context uses h. valueB is captured by the
                // action but not compared.
                val anyChanged = changed or impl.f(formState)
                var onClick = impl.P()
                if (anyChanged || onClick === empty) {
                    onClick = ScreenActionLambda(23, valueB as a0<*>, formState, context)
                    impl.m0(onClick)
                }
                val action = onClick as () -> Unit
                impl.p(false)
                // Enabled only once the form field has non-blank input.
                val enabled = !v9.e_2.i0((formState.value as ProfileFormState).input)
                val contentPadding = d0.B_2.a
                f3_2.b(action, null, enabled, null, d0.B_2.a(D0.C_2.d(4280669030L), 0L, composer, 14), null, null, null, ProfileComposables.submitButtonContent,
                    composer, 805306368, 490)
                return result
            }
            12 -> {
                val composer = arg1 as g0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as I_2
                    if (impl.E()) {
                        impl.V()
                        return result
                    }
                }
                val impl = composer as I_2
                impl.b0(-1746271574)
                val viewModel = valueA as ResellerViewModel
                val changed = impl.h(viewModel)
                val account = valueB as RevendedorCuenta
                val anyChanged = changed or impl.f(account)
                var onClick = impl.P()
                // Only viewModel and account are compared; a new valueC alone reuses the stored
                // action.
                if (anyChanged || onClick === empty) {
                    onClick = ScreenActionLambda(viewModel, account, valueC as a0<*>, 26)
                    impl.m0(onClick)
                }
                val action = onClick as () -> Unit
                impl.p(false)
                val contentPadding = d0.B_2.a
                f3_2.b(action, null, false, null, d0.B_2.a(ResellerColors.accent, 0L, composer, 14), null, null, null, ResellerComposables.actionButtonContent, composer,
                    805306368, 494)
                return result
            }
            13 -> {
                val composer = arg1 as g0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as I_2
                    if (impl.E()) {
                        impl.V()
                        return result
                    }
                }
                val impl = composer as I_2
                impl.b0(209816336)
                val notice = valueA as Notice
                // A blank actionTarget decides below whether an action group is opened at all.
                val noTarget = v9.e_2.i0(notice.actionTarget)
                val visibleState = valueC as a0<*>
                // Without a target the dialog gets no primary action.
                val onAction: (() -> Unit)?
                if (noTarget) {
                    onAction = null
                } else {
                    impl.b0(-1746271574)
                    val changed = impl.h(notice)
                    val activity = valueB as MainActivity
                    val anyChanged = changed or impl.h(activity)
                    var remembered = impl.P()
                    if (anyChanged || remembered === empty) {
                        remembered = MainActionLambda(notice, activity, visibleState, 0)
                        impl.m0(remembered)
                    }
                    onAction = remembered as () -> Unit
                    impl.p(false)
                }
                var onDismiss = u.a_2.k(impl, false, 5004770)
                // This lambda is keyed only on the empty sentinel, so dismissal keeps acting on
                // the first visibleState stored in this slot.
                if (onDismiss === empty) {
                    onDismiss = RewardsStateLambda(visibleState, 29)
                    impl.m0(onDismiss)
                }
                val dismiss = onDismiss as () -> Unit
                impl.p(false)
                // Passes false for the flag that the else branch sets to true.
                NoticeDialogs.NoticeDialog(onAction, dismiss, null, null, null, notice.details(), false, composer, 48, 92)
                return result
            }
            else -> {
                val composer = arg1 as g0.l
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as I_2
                    if (impl.E()) {
                        impl.V()
                        return result
                    }
                }
                val impl = composer as I_2
                impl.b0(-1708061854)
                val notice = valueA as Notice
                // As in index 13, a notice with a blank actionTarget gets a null action and opens
                // no remembered group for it.
                val noTarget = v9.e_2.i0(notice.actionTarget)
                val viewModel = valueB as MainViewModel
                val onAction: (() -> Unit)?
                if (noTarget) {
                    onAction = null
                } else {
                    impl.b0(-1746271574)
                    val changed = impl.h(viewModel) or impl.h(notice)
                    val uriHandler = valueC as k0_2
                    val anyChanged = changed or impl.h(uriHandler)
                    var remembered = impl.P()
                    if (anyChanged || remembered === empty) {
                        remembered = NoticeLinkAction(viewModel, notice, uriHandler)
                        impl.m0(remembered)
                    }
                    onAction = remembered as () -> Unit
                    impl.p(false)
                }
                // Closes the group opened by b0(-1708061854) at the top of this branch, after the
                // optional action group has closed itself. Every b0 in this branch is paired with
                // a p(false) in this order.
                impl.p(false)
                impl.b0(5004770)
                val changed = impl.h(viewModel)
                var onDismiss = impl.P()
                if (changed || onDismiss === empty) {
                    onDismiss = MainLambda(viewModel, 19)
                    impl.m0(onDismiss)
                }
                val dismiss = onDismiss as () -> Unit
                impl.p(false)
                // This is the same dialog as index 13, but with true for the flag before composer.
                // Dismissal goes through the view model rather than a visibility state.
                NoticeDialogs.NoticeDialog(onAction, dismiss, null, null, null, notice.details(), true, composer, 1572864, 28)
                return result
            }
        }
    }
}
