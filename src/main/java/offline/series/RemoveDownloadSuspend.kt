package offline.series

import offline.download.DownloadManager

/**
 * Throws ClassCastException unless remoteRepository is a DownloadManager.
 */
internal suspend fun SeriesDownloadsViewModel.removeDownloadSuspend(id: String) {
    (remoteRepository as DownloadManager).cancelDownload(id)
}
