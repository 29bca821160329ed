/*
 * Holds the playlist detail screen state and collects that screen's one-shot events. The state
 * keeps downloads keyed by song id, next to the song list. The events effect shows messages in a
 * snackbar, and on deletion it closes the delete dialog and then calls the caller's callback.
 */
package app.playlist.addto

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadStatus

/**
 * UI state for the Playlist Detail screen.
 */
data class PlaylistDetailState(
    val playlist: PlaylistModel? = null,
    val songs: List<SongModel> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    val isSaving: Boolean = false,
    val saveError: String? = null,
    val downloads: Map<String, DownloadModel> = emptyMap(),
) {
    /**
     * Only songs in the list count. For example, three songs where the map holds one COMPLETED
     * entry and one other gives 1, and map entries for ids not in songs are ignored.
     */
    val downloadedCount: Int
        get() = songs.count { downloads[it.id]?.status == DownloadStatus.COMPLETED }
}

/**
 * Collects the one-shot events of the Playlist Detail screen.
 */
@Composable
internal fun PlaylistDetailEventsEffect(
    viewModel: PlaylistDetailViewModel,
    snackbarHostState: SnackbarHostState,
    onPlaylistDeleted: () -> Unit,
    showDeleteDialog: MutableState<Boolean>,
) {
    // The Unit key means collection starts once and is not restarted when viewModel changes.
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar is dismissed, so later events wait in line
        // until it is gone.
        viewModel.eventFlow.collect { event ->
            when (event) {
                is PlaylistDetailEvent.ShowMessage -> snackbarHostState.showSnackbar(event.text)
                is PlaylistDeleted -> {
                    showDeleteDialog.value = false
                    onPlaylistDeleted()
                }
            }
        }
    }
}
