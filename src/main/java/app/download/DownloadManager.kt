package app.download

import app.config.AppConfig
import app.heartbeat.FreeConfigRepository
import com.branodor.features.offline.data.model.DownloadRequest
import downloads.SettingsStore
import javax.inject.Inject

/**
 * The premium-checked download starter the list view models take (ThemeHolder's kind 3, which
 * HiltComponentProvider.createThemeHolder builds anew for each view model from the settings store,
 * the free-config repository and the app config).
 */
class DownloadManager @Inject constructor(
    private val repository: SettingsStore,
    private val premiumGate: FreeConfigRepository,
    private val premiumEvents: AppConfig,
) {
    suspend fun fetchDownload(request: DownloadRequest): String {
        val state = premiumGate.getState()
        // Without premium or offlineLibre, nothing is enqueued, and callers get an empty string.
        if (!state.esPremium && !state.offlineLibre) {
            premiumEvents.events.post("offline")
            return ""
        }
        return repository.enqueueDownload(request)
    }
}
