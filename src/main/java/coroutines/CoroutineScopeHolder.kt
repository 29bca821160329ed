package coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.RoutingUiState
import com.branodor.features.offline.data.model.DownloadStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import downloads.SettingsStore as DownloadRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The downloads hub's view model (the Hilt graph's case 9, with the downloads' source; the hub calls it HomeViewModel in
 * package i7). Lost: written from those callers, its counts as MappingCollector's kind 7 (out of the build) takes them,
 * the finished downloads of each type: movies, episodes and songs.
 */
@HiltViewModel
class CoroutineScopeHolder @Inject constructor(downloads: DownloadRepository) : ViewModel() {
    val uiState: StateFlow<RoutingUiState> = downloads.observeDownloads()
        .map { items ->
            val completed = items.filter { it.status == DownloadStatus.COMPLETED }
            RoutingUiState(
                movieCount = completed.count { it.contentType == "MOVIE" },
                seriesCount = completed.count { it.contentType == "EPISODE" },
                musicCount = completed.count { it.contentType == "SONG" },
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RoutingUiState(0, 0, 0))
}
