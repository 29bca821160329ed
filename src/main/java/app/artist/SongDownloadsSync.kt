package app.artist

import com.branodor.features.offline.data.model.DownloadModel
import kotlinx.coroutines.flow.update

/**
 * Sincroniza los downloads de canciones con el estado del viewmodel.
 */
internal class SongDownloadsSync(
    private val model: ArtistViewModel
) {
    fun sync(songs: List<DownloadModel>) {
        val filtered = songs.filter { it.contentType == "SONG" }
        // Only SONG downloads are kept. For a duplicate contentId the last entry wins, and
        // downloads absent from songs are dropped.
        val map = filtered.associateBy { it.contentId }
        model._uiState.update { it.copy(downloads = map) }
    }
}
