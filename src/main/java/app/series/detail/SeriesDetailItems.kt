package app.series.detail

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.compose.ActionHolder
import app.premium.PremiumLocks
import com.branodor.features.series.data.model.SeriesDetailModel
import com.branodor.features.series.data.model.SeriesModel

/**
 * The series detail's list content (SeriesDetailScreen's LazyColumn): SeriesScreenContent's mode 0 split out of that
 * R8 grab-bag (its mode 1, the reseller panel's list, needs classes that exist nowhere; the grab-bag stays out).
 */
class SeriesDetailItems(
    val viewModel: SeriesDetailViewModel,
    val premiumLocks: PremiumLocks,
    val actionHolder: ActionHolder,
    val context: Context,
    val detailModel: SeriesDetailModel,
    val series: SeriesModel,
    val state: State<SeriesDetailState>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Items are added in call order, so reordering these calls reorders the screen.
        // Series mode emits the header, then the overview, then the info, then the detail
        // content.
        F.r.a(scope, q0.d_2(SeriesItemContent(series, 0), true, 1189099080))
        val overview = SeriesOverviewContent(detailModel, context, series, viewModel, state, 0)
        F.r.a(scope, q0.d_2(overview, true, -1932240207))
        F.r.a(scope, q0.d_2(SeriesItemContent(series, 1), true, 1442949136))
        val detailContent = SeasonListContent(
            viewModel, premiumLocks, actionHolder, context, detailModel, series, state
        )
        F.r.a(scope, q0.d_2(detailContent, true, 523171183))
    }
}
