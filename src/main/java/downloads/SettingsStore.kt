package downloads

import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadRequest
import kotlinx.coroutines.flow.Flow

/**
 * The app's downloads, as the screens and view models reach them (also imported as
 * app.settings.SettingsStore, settings.SettingsStore and storage.SettingsStore). DownloadManager
 * implements it; the members are the ones it overrides.
 */
interface SettingsStore {
    /** Saves the row and enqueues the worker; returns the download id (also the work tag). */
    suspend fun enqueueDownload(request: DownloadRequest): String

    /** Profile and device-bound token of the download stored at [localPath], or null. */
    suspend fun findDownloadSource(localPath: String): DownloadSource?

    suspend fun cancelDownload(downloadId: String)

    suspend fun deleteDownload(downloadId: String)

    /** The current profile's downloads (all of them without a profile), newest first. */
    fun observeDownloads(): Flow<List<DownloadModel>>
}
