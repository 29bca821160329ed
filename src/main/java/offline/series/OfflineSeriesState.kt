/*
 * Holds the screen's downloads; the retry functions read completed ones by series key, then season
 * key.
 */
package offline.series

import com.branodor.features.offline.data.model.DownloadModel

data class OfflineSeriesState(
    val active: List<DownloadModel>,

    val groupedCompleted: Map<String, Map<String, List<DownloadModel>>>,
    val failed: List<DownloadModel>,
)
