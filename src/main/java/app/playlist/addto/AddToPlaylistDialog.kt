package app.playlist.addto

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.branodor.features.music.data.model.SongModel

/**
 * The phone artist screen's add-to-playlist dialog, opened for the song a row hands on (its sheet is lost): as the
 * TV's PlaylistSelectionRulesDialogFragment does it over the same PlaylistDialogViewModel, the playlists by name, a
 * tap adds the song; the playlists it was added to are marked.
 */
@Composable
fun AddToPlaylistDialog(song: SongModel, onDismiss: () -> Unit, viewModel: PlaylistDialogViewModel = hiltViewModel()) {
    LaunchedEffect(song.id) { viewModel.toggleSong(song.id) }
    val state = viewModel.uiState.collectAsState().value
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text("Cancelar") } },
        title = { Text("Agregar a playlist") },
        text = {
            Column {
                state.playlists.forEach { playlist ->
                    Text(
                        (if (playlist.id in state.addedPlaylistIds) "\u2713 " else "") + playlist.nombre,
                        Modifier.fillMaxWidth().clickable { viewModel.addSongToPlaylist(playlist.id, playlist.nombre, song.id) }.padding(12.dp)
                    )
                }
            }
        }
    )
}
