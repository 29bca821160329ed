/*
 * Written from its caller, SeriesDownloadsViewModel (kind 2): the downloads list as the series
 * screen's state, with the grouping MappingCollector's case 9 (not in the build) gives it.
 */
package app.offline

import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadStatus
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import offline.series.OfflineSeriesState
import offline.series.SeriesDownloadsViewModel

class OfflineStateFlow(
    private val upstream: Flow<List<DownloadModel>>,
    val kind: Int,
) : Flow<OfflineSeriesState> {

    override suspend fun collect(collector: FlowCollector<OfflineSeriesState>) {
        upstream.collect { list ->
            val episodes = list.filter { it.contentType == "EPISODE" }
            // Series key: seriesName, else the file's grandparent folder, else the title; season
            // key: the file's folder, else "Temporada 1".
            val grouped = episodes.filter { it.status == DownloadStatus.COMPLETED }
                .groupBy {
                    it.seriesName?.takeIf { s -> s.isNotBlank() }
                        ?: it.localPath?.let { p -> File(p).parentFile?.parentFile?.name }
                        ?: it.title
                }
                .mapValues { (_, items) ->
                    items.groupBy { d -> d.localPath?.let { File(it).parentFile?.name } ?: "Temporada 1" }
                }
            collector.emit(
                OfflineSeriesState(
                    active = episodes.filter { it.status in SeriesDownloadsViewModel.inProgressStatuses },
                    groupedCompleted = grouped,
                    failed = episodes.filter { it.status in SeriesDownloadsViewModel.stoppedStatuses },
                )
            )
        }
    }
}
