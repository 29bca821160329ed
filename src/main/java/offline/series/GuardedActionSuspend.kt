/*
 * Calls onAuthorized only for downloads that accessChecker authorizes, and emits a user message
 * otherwise.
 */
package offline.series

import com.branodor.features.offline.data.model.DownloadModel

internal suspend fun SeriesDownloadsViewModel.guardedAction(download: DownloadModel, onAuthorized: (DownloadModel) -> Unit) {
    if (accessChecker.isAuthorized(download)) onAuthorized(download)
    else mutableEvents.tryEmit("Archivo no autorizado")
}
