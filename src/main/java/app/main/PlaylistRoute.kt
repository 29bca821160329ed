package app.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.player2.PlayerViewModel
import app.playlist.addto.PlaylistDetailViewModel

/**
 * The phone's playlist screen (music_playlist/{playlistId}): its root is lost; written from AppNavGraph's call and the
 * pieces that name the playlist's state (ContentLambda's kind 2 in app/series/detail, out of the build: the bar's title
 * is the playlist's name). The route's Hilt PlaylistDetailViewModel loads the playlist of the route's playlistId with
 * its songs; back pops; while it loads a progress shows, a failed load its message, then its description and songs, a
 * song playing from the playlist's songs on the music player [viewModel]. The user's and device's ids and the kind
 * (1 from the main graph, 0 from the music section's) serve no part written (the lost rename, delete and download ones).
 */
@Composable
fun playlistRoute(navController: NavHostController, userId: String, deviceId: String, viewModel: PlayerViewModel, kind: Int) {
    val model: PlaylistDetailViewModel = hiltViewModel()
    val state = model.uiState.collectAsState()
    val nowPlaying = viewModel.nowPlayingState.collectAsState()
    val playlist = state.value.playlist
    val error = state.value.error
    SongListScreen(playlist?.nombre, playlist != null, error, state.value.songs, nowPlaying.value, viewModel, navController) {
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
}
