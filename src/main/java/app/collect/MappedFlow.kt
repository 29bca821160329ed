/*
 * Written from its caller: the flow class the minifier merged from the app's
 * `Flow.map { }` call sites, one [kind] a call site. The only caller is kind 7,
 * DownloadManager.observeDownloads (owner is the DownloadManager): each list of `downloads` rows
 * becomes a list of DownloadModel, as its collector, StateCollector kind 14 (not in the build),
 * maps them.
 */
package app.collect

import app.db.entity.DownloadEntity
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    val kind: Int,
    private val upstream: Flow<List<DownloadEntity>>,
    val owner: Any,
) : Flow<List<DownloadModel>> {

    override suspend fun collect(collector: FlowCollector<List<DownloadModel>>) {
        upstream.collect { rows ->
            collector.emit(rows.map { entity ->
                // An unknown status string becomes FAILED instead of failing the whole list.
                val status = runCatching { DownloadStatus.valueOf(entity.status) }
                    .getOrDefault(DownloadStatus.FAILED)
                DownloadModel(
                    id = entity.id,
                    contentId = entity.contentId,
                    contentType = entity.contentType,
                    title = entity.title,
                    subtitle = entity.subtitle,
                    posterUrl = entity.posterUrl,
                    perfilId = entity.profileId,
                    status = status,
                    progressPercent = entity.progressPercent,
                    fileSizeBytes = entity.fileSizeBytes,
                    localPath = entity.localPath,
                    downloadedAt = entity.downloadedAt,
                    seriesName = entity.seriesName,
                )
            })
        }
    }
}
