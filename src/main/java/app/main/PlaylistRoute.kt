package app.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.player2.PlayerViewModel
import app.playlist.addto.CancelTextButton
import app.playlist.addto.DeleteTextButton
import app.playlist.addto.PlaylistDetailEventsEffect
import app.playlist.addto.PlaylistDetailViewModel
import app.playlist.addto.PlaylistEditSheet
import app.playlist.addto.deletePlaylist
import app.playlist.addto.renamePlaylist
import app.songs.SongItem
import kotlinx.coroutines.launch

/**
 * The phone's playlist screen (music_playlist/{playlistId}): its root is lost; written from AppNavGraph's call and the
 * pieces that name the playlist's state (ContentLambda's kind 2 in app/series/detail, out of the build: the bar's title
 * is the playlist's name; its kind 4 the delete dialog's question). The route's Hilt PlaylistDetailViewModel loads the
 * playlist of the route's playlistId with its songs; back pops; while it loads a progress shows, a failed load its
 * message, then its description and songs, a song playing from the playlist's songs on the music player [viewModel].
 * A song's row (app.songs.SongItem, as ListItemRenderer's kind 1 in app/movies/state calls it) marks it a favourite,
 * downloads it or takes it out of the playlist. The bar's Editar opens PlaylistEditSheet (renamePlaylist, closed once
 * saved), its Eliminar the confirm dialog (deletePlaylist); PlaylistDetailEventsEffect shows the failures' messages and
 * goes back once the playlist is deleted. The user's and device's ids and the kind (1 from the main graph, 0 from the
 * music section's) serve no part written.
 */
@Composable
fun playlistRoute(navController: NavHostController, userId: String, deviceId: String, viewModel: PlayerViewModel, kind: Int) {
    val model: PlaylistDetailViewModel = hiltViewModel()
    val state = model.uiState.collectAsState()
    val nowPlaying = viewModel.nowPlayingState.collectAsState()
    val playlist = state.value.playlist
    val error = state.value.error
    val editing = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    PlaylistDetailEventsEffect(model, snackbarHostState, { navController.popBackStack() }, showDeleteDialog)
    SongListScreen(playlist?.nombre, playlist != null, error, state.value.songs, navController, snackbarHostState, { index ->
        val song = state.value.songs[index]
        SongItem(
            song, nowPlaying.value.currentSong?.id == song.id && nowPlaying.value.isPlaying, index + 1,
            { viewModel.playSong(song, state.value.songs) }, state.value.downloads[song.id], { model.downloadSong(song) },
            null, { model.removeSong(song.id) }, song.esFavorito, { model.toggleFavorite(song) }
        )
    }, {
        if (playlist != null) {
            IconButton({ editing.value = true }) { Icon(Icons.Filled.Edit, "Editar playlist") }
            IconButton({ showDeleteDialog.value = true }) { Icon(Icons.Filled.Delete, "Eliminar playlist") }
        }
    }) {
        if (!playlist!!.descripcion.isNullOrBlank()) {
            item {
                Text(
                    playlist.descripcion,
                    Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
    if (editing.value && playlist != null) {
        // The fields start from the playlist's name and description each time the sheet opens.
        PlaylistEditSheet(
            playlist, remember { mutableStateOf(playlist.nombre) }, remember { mutableStateOf(playlist.descripcion.orEmpty()) },
            state.value.saveError, state.value.isSaving,
            { name, description ->
                model.viewModelScope.launch {
                    renamePlaylist(model, name, description)
                    if (model.uiState.value.saveError == null) editing.value = false
                }
            },
            { editing.value = false }
        )
    }
    if (showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            confirmButton = { TextButton({ model.deletePlaylist() }, enabled = !state.value.isSaving, content = DeleteTextButton) },
            dismissButton = { TextButton({ showDeleteDialog.value = false }, content = CancelTextButton) },
            title = { Text("Eliminar playlist") },
            text = { Text("\u00bfSeguro que quieres eliminar \"${playlist?.nombre}\"? Esta acci\u00f3n no se puede deshacer.") }
        )
    }
}
