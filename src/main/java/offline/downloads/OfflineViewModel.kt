package offline.downloads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.access.AccessChecker
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import downloads.SettingsStore as DownloadRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The downloaded movies as MappingCollector's kind 8 (out of the build) splits them. */
data class OfflineMoviesState(
    val activeItems: List<DownloadModel>,
    val completedItems: List<DownloadModel>,
    val failedItems: List<DownloadModel>,
)

/**
 * The movies' downloads (the downloads hub's Películas). Lost: written from its callers, the Hilt graph (SwitchingProvider2's
 * case 17, the series downloads' arguments) and MappingCollector's kind 8 (its state and statuses), after
 * SeriesDownloadsViewModel: a file plays once the access checker authorizes it on this device, else a message goes out.
 */
@HiltViewModel
class OfflineViewModel @Inject constructor(
    private val downloadRepository: DownloadRepository,
    private val accessChecker: AccessChecker,
) : ViewModel() {

    val uiState: StateFlow<OfflineMoviesState> = downloadRepository.observeDownloads()
        .map { items ->
            val movies = items.filter { it.contentType == "MOVIE" }
            OfflineMoviesState(
                activeItems = movies.filter { it.status in ACTIVE_STATUSES },
                completedItems = movies.filter { it.status == DownloadStatus.COMPLETED },
                failedItems = movies.filter { it.status in FAILED_STATUSES },
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), OfflineMoviesState(emptyList(), emptyList(), emptyList()))

    private val mutableEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<String> = mutableEvents.asSharedFlow()

    fun play(download: DownloadModel, onAuthorized: (DownloadModel) -> Unit) {
        viewModelScope.launch {
            if (accessChecker.isAuthorized(download)) onAuthorized(download) else mutableEvents.tryEmit("Archivo no autorizado")
        }
    }

    fun deleteDownload(id: String) {
        viewModelScope.launch { downloadRepository.deleteDownload(id) }
    }

    fun cancelDownload(id: String) {
        viewModelScope.launch { downloadRepository.cancelDownload(id) }
    }

    companion object {
        @JvmField
        val ACTIVE_STATUSES: Set<DownloadStatus> = setOf(DownloadStatus.PENDING, DownloadStatus.DOWNLOADING, DownloadStatus.PAUSED)

        @JvmField
        val FAILED_STATUSES: Set<DownloadStatus> = setOf(DownloadStatus.FAILED, DownloadStatus.CANCELLED)
    }
}
