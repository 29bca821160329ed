/*
 * Gives the series downloads screen its state as a StateFlow and one-off string messages as a
 * SharedFlow. The extension functions in this package read uiState, emit through mutableEvents and
 * call the injected repositories. uiState comes from sourceRepository.observeDownloads(), which is
 * passed through OfflineStateFlow and shared in viewModelScope.
 */
package offline.series

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.access.AccessChecker
import downloads.SettingsStore as DownloadRepository
import app.offline.OfflineStateFlow
import com.branodor.features.offline.data.model.DownloadStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SeriesDownloadsViewModel @Inject constructor(
    sourceRepository: DownloadRepository,
    val remoteRepository: DownloadRepository,
    val downloadRepository: DownloadRepository,
    val accessChecker: AccessChecker,
) : ViewModel() {

    /**
     * Starts with empty lists and an empty map. The upstream stays alive for 5000 ms after the
     * last collector leaves, so a quick resubscribe reuses it.
     */
    val uiState: StateFlow<OfflineSeriesState> =
        OfflineStateFlow(sourceRepository.observeDownloads(), 2).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            OfflineSeriesState(
                active = emptyList(),
                groupedCompleted = emptyMap(),
                failed = emptyList(),
            ),
        )

    /**
     * The one-slot buffer lets tryEmit succeed without suspending; when the slot is full, tryEmit
     * returns false and the message is dropped.
     */
    val mutableEvents: MutableSharedFlow<String> =
        MutableSharedFlow(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<String> = mutableEvents.asSharedFlow()

    /**
     * Returns at once, without waiting for the deletion; retryDownloadSuspend deletes the download
     * through downloadRepository inside viewModelScope.
     */
    fun deleteDownload(id: String) {
        viewModelScope.launch { retryDownloadSuspend(id) }
    }

    companion object {
        @JvmField
        val inProgressStatuses: Set<DownloadStatus> =
            setOf(DownloadStatus.PENDING, DownloadStatus.DOWNLOADING, DownloadStatus.PAUSED)

        @JvmField
        val stoppedStatuses: Set<DownloadStatus> =
            setOf(DownloadStatus.FAILED, DownloadStatus.CANCELLED)
    }
}
