package offline.series

import androidx.lifecycle.viewModelScope
import com.branodor.features.offline.data.model.DownloadModel
import kotlinx.coroutines.launch

/** Acción por ítem según `kind`. */
internal class ItemActionCallback(
    private val viewModel: SeriesDownloadsViewModel,
    private val download: DownloadModel,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        val id = this.download.id
        // Kind 2 cancels the download inside viewModelScope; every other kind, including unknown
        // ones, deletes it.
        when (kind) {
            2 -> viewModel.viewModelScope.launch { viewModel.removeDownloadSuspend(id) }
            else -> viewModel.deleteDownload(id)
        }
    }
}
