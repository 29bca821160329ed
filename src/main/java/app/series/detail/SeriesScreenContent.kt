/*
 * Fills a lazy list for one of two screens, chosen by which constructor built the object. The
 * series constructor (mode 0) adds, in order, a series header, an overview, a series info item and
 * a detail block, all sharing the same view model, state and context. The password constructor
 * (mode 1) builds a reseller screen from a RevendedorState held in state: section headings, an
 * optional points card, account rows and session rows, each list falling back to an empty
 * placeholder.
 */
package app.series.detail

import app.compose.ActionHolder
import android.content.Context
import accounts.AccountRowContent
import cards.CardContent
import com.branodor.features.auth.data.model.RevendedorPuntos
import com.branodor.features.series.data.model.SeriesDetailModel
import com.branodor.features.series.data.model.SeriesModel
import contenttype.ListContentType
import androidx.compose.runtime.MutableState
import keys.ItemKeys
import lists.ListKeyByIndex
import app.premium.PremiumLocks
import app.password.PasswordViewModel
import app.password.ResellerComposables
import reseller.ResellerDefaults
import app.password.RevendedorState
import reseller.SessionKeyByIndex
import sections.ResellerSectionContent
import sessions.SessionRowContent

class SeriesScreenContent : (F.r) -> Unit {
    /**
     * Fixed by the constructor, and decides how every other field is cast in invoke.
     */
    val mode: Int
    /**
     * The remaining fields carry different meanings per constructor, so reading them needs the
     * mode: for example detail is a SeriesDetailModel in mode 0 but the back callback in mode 1.
     */
    val model: Any?
    val detail: Any?
    val context: Any?
    val owner: Any?
    val state: MutableState<Any?>
    val actions: Any?
    val locks: Any?

    constructor(
        viewModel: SeriesDetailViewModel,
        premiumLocks: PremiumLocks,
        actionHolder: ActionHolder,
        context: Context,
        detailModel: SeriesDetailModel,
        series: SeriesModel,
        state: MutableState<Any?>
    ) {
        mode = 0
        this.model = series
        this.detail = detailModel
        this.context = context
        this.owner = viewModel
        this.state = state
        this.actions = actionHolder
        this.locks = premiumLocks
    }

    constructor(
        state: MutableState<Any?>,
        viewModel: PasswordViewModel,
        onBack: Function0<Unit>,
        sectionState: MutableState<Any?>,
        firstRowState: MutableState<Any?>,
        secondRowState: MutableState<Any?>,
        thirdRowState: MutableState<Any?>
    ) {
        // Mode 1 maps its arguments as model = view model, detail = onBack, context = section
        // state, and owner, actions, locks = the first, second and third row states.
        mode = 1
        this.state = state
        this.model = viewModel
        this.detail = onBack
        this.context = sectionState
        this.owner = firstRowState
        this.actions = secondRowState
        this.locks = thirdRowState
    }

    override fun invoke(scope: F.r) {
        when (mode) {
            0 -> {
                val series = model as SeriesModel
                // Items are added in a fixed order, so the header always comes before the
                // overview, the info item and the detail block.
                F.r.a(scope, q0.d_2(SeriesItemContent(series, 0), true, 1189099080))
                val viewModel = owner as SeriesDetailViewModel
                val state = this.state
                val detailModel = detail as SeriesDetailModel
                val appContext = context as Context
                val overview = SeriesOverviewContent(detailModel, appContext, series, viewModel, state, 0)
                F.r.a(scope, q0.d_2(overview, true, -1932240207))
                F.r.a(scope, q0.d_2(SeriesItemContent(series, 1), true, 1442949136))
                val actionHolder = actions as ActionHolder
                val premiumLocks = locks as PremiumLocks
                val detailContent = SeriesDetailLambda(
                    viewModel, premiumLocks, actionHolder, appContext, detailModel, series, state
                )
                F.r.a(scope, q0.d_2(detailContent, true, 523171183))
            }
            else -> {
                val state = this.state
                F.r.a(scope, q0.d_2(ResellerSectionContent(state, 12), true, 2106431167))
                val defaults = ResellerDefaults.items
                // When puntos is null no points card is added; the other items still follow.
                val puntos: RevendedorPuntos? = (state.value as RevendedorState).puntos
                if (puntos != null) {
                    F.r.a(scope, q0.d_2(CardContent(6, puntos), true, -1448518793))
                }
                val viewModel = model as PasswordViewModel
                F.r.a(scope, q0.d_2(ScreenItemContent(9, viewModel, state), true, -1011314890))
                val onBack = detail as Function0<Unit>
                F.r.a(scope, q0.d_2(CardContent(7, onBack), true, -908837897))
                val sectionState = context as MutableState<Any?>
                F.r.a(scope, q0.d_2(ResellerSectionContent(sectionState, 13), true, -806360904))
                F.r.a(scope, ResellerComposables.accountsHeader)
                // state.value is read afresh for each check and list, rather than captured once.
                if ((state.value as RevendedorState).cuentas.isEmpty()) {
                    F.r.a(scope, ResellerComposables.accountsEmpty)
                } else {
                    val cuentas = (state.value as RevendedorState).cuentas
                    val itemKeys = ItemKeys(22)
                    val size = cuentas.size
                    // Account rows are keyed with ItemKeys(22) through ListKeyByIndex, and all
                    // three row states go to AccountRowContent along with the view model.
                    val key = ListKeyByIndex(29, itemKeys, cuentas)
                    val contentType = ListContentType(25, cuentas)
                    val secondRowState = actions as MutableState<Any?>
                    val thirdRowState = locks as MutableState<Any?>
                    val firstRowState = owner as MutableState<Any?>
                    val row = AccountRowContent(cuentas, viewModel, firstRowState, secondRowState, thirdRowState, 3)
                    val itemContent = q0.d_2(row, true, 802480018)
                    (scope as F.i_2).t(size, key, contentType, itemContent)
                }
                F.r.a(scope, ResellerComposables.sessionsHeader)
                if ((state.value as RevendedorState).sesiones.isEmpty()) {
                    F.r.a(scope, ResellerComposables.sessionsEmpty)
                } else {
                    val sesiones = (state.value as RevendedorState).sesiones
                    val itemKeys = ItemKeys(23)
                    val size = sesiones.size
                    // Session rows use SessionKeyByIndex with ItemKeys(23) and need no row states,
                    // only the session list and view model.
                    val key = SessionKeyByIndex(0, itemKeys, sesiones)
                    val contentType = ListContentType(26, sesiones)
                    val row = SessionRowContent(2, sesiones, viewModel)
                    val itemContent = q0.d_2(row, true, 802480018)
                    (scope as F.i_2).t(size, key, contentType, itemContent)
                }
            }
        }
    }
}
