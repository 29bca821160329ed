package offline.series

import offline.download.DownloadManager

/**
 * Throws ClassCastException unless remoteRepository.manager is a DownloadManager.
 */
internal suspend fun SeriesDownloadsViewModel.removeDownloadSuspend(id: String) {
    (remoteRepository.manager as DownloadManager).remove(id)
}
