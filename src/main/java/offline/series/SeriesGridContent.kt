/*
 * Fills a LazyVerticalGrid with download cells. Kind 0 gives one keyed list of items. Any other
 * kind can add an active section with a header and a closing item, then the items list, then a
 * failed section with a header. Each section gets keys and content types from small lambda objects
 * and passes its renderer through q0.d_2.
 */
package offline.series

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import app.account.NavigationLambda
import app.accounts.VipScreenLambda
import app.content.ContentItemComposable
import app.content.ContentItemRenderer
import app.radio.list.ListItemRenderer
import app.styleable.ClickAction
import app.content.ListItemComposable
import app.home.ui.RewardsContentLambda
import com.branodor.features.offline.data.model.DownloadModel

/** Contenido del LazyVerticalGrid según `kind`. */
internal class SeriesGridContent(
    private val kind: Int,
    private val items: List<DownloadModel>,
    private val state: State<*>,
    private val viewModel: SeriesDownloadsViewModel,
    private val selection: State<*>,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(p1: LazyGridScope) {
        val LazyVerticalGrid = p1
        // Every kind other than 0, not just 1, takes the sectioned layout.
        when (kind) {
            0 -> LazyVerticalGrid.items(
                count = this.items.size,
                key = ListItemComposable(23, NavigationLambda(11), this.items),
                contentType = ContentItemComposable(19, this.items),
                itemContent = q0.d_2(ListItemRenderer(this.items, this.viewModel, this.state, this.selection, 5), true, -1117249557),
            )
            else -> {
                val gridItem = this
                // state.value is cast on each read, and a value that is not an OfflineSeriesState
                // throws ClassCastException. With zero active downloads, nothing is added before
                // the items list.
                if (!(gridItem.state.value as OfflineSeriesState).active.isEmpty()) {
                    LazyVerticalGrid.item(span = NavigationLambda(12), content = q0.d_2(VipScreenLambda(gridItem.state, 10), true, 384362607))
                    val active = (gridItem.state.value as OfflineSeriesState).active
                    // Active rows pass 1 to DownloadItemContent and failed rows pass 0.
                    LazyVerticalGrid.items(
                        count = active.size,
                        key = ListItemComposable(25, NavigationLambda(13), active),
                        span = RewardsContentLambda(24, ClickAction(4, 0.toByte()), active),
                        contentType = ContentItemComposable(21, active),
                        itemContent = q0.d_2(DownloadItemContent(active, gridItem.viewModel, 1), true, -1117249557),
                    )
                    // The closing item after the active rows uses the shared DefaultItemCallback
                    // content.
                    LazyVerticalGrid.item(span = NavigationLambda(14), content = DefaultItemCallback.itemContent)
                }
                // This list is always emitted, even when empty, between the active and failed
                // sections.
                val downloads = gridItem.items
                LazyVerticalGrid.items(
                    count = downloads.size,
                    key = ListItemComposable(26, NavigationLambda(15), downloads),
                    contentType = ContentItemComposable(22, downloads),
                    itemContent = q0.d_2(ContentItemRenderer(downloads, gridItem.viewModel, gridItem.selection, 7), true, -1117249557),
                )
                // The failed section follows the same pattern as the active one, but has no
                // closing item.
                if (!(gridItem.state.value as OfflineSeriesState).failed.isEmpty()) {
                    LazyVerticalGrid.item(span = NavigationLambda(16), content = q0.d_2(VipScreenLambda(gridItem.state, 9), true, -1433864282))
                    val failed = (gridItem.state.value as OfflineSeriesState).failed
                    LazyVerticalGrid.items(
                        count = failed.size,
                        key = ListItemComposable(24, NavigationLambda(17), failed),
                        span = RewardsContentLambda(23, ClickAction(5, 0.toByte()), failed),
                        contentType = ContentItemComposable(20, failed),
                        itemContent = q0.d_2(DownloadItemContent(failed, gridItem.viewModel, 0), true, -1117249557),
                    )
                }
            }
        }
    }
}
