/*
 * Written from its callers: SeriesDownloadsViewModel's guardedAction (a downloaded file opens only
 * when this says so, else "Archivo no autorizado") and HiltComponentProvider.createCoroutineRunner,
 * which builds it with the application context and the SettingsStore (SwitchingProvider2 case 18's
 * fourth slot). The check is the one DownloadWorker's device-bound token allows: the token stored
 * with the finished file is the SHA-256 of its profile, content id and this device's ANDROID_ID.
 */
package app.access

import android.content.Context
import android.provider.Settings
import com.branodor.features.offline.data.model.DownloadModel
import dagger.hilt.android.qualifiers.ApplicationContext
import downloads.SettingsStore
import javax.inject.Inject
import util.sha256Hex

class AccessChecker @Inject constructor(
    @ApplicationContext val context: Context,
    val repository: SettingsStore,
) {
    /** True when [download]'s file carries the token DownloadWorker made for it on this device. */
    suspend fun isAuthorized(download: DownloadModel): Boolean {
        val path = download.localPath ?: return false
        val source = repository.findDownloadSource(path) ?: return false
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        return source.token == sha256Hex(source.profileId + download.contentId + deviceId)
    }
}
