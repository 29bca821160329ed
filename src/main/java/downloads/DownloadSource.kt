package downloads

/**
 * Written from DownloadManager.findDownloadSource, its only caller: the profile a completed
 * download belongs to and the device-bound token DownloadWorker stored for it.
 */
data class DownloadSource(val profileId: String, val token: String)
