package app.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.artist.ArtistComposables
import app.artist.ArtistHeader
import app.artist.ArtistSongRow
import app.artist.ArtistViewModel
import app.artist.SnackbarEffect
import app.player2.PlayerViewModel
import app.playlist.addto.AddToPlaylistDialog
import app.playlist.addto.PlaylistDialogViewModel
import app.playlist.addto.collectSongFlow
import com.branodor.features.music.data.model.SongModel

/**
 * The phone's artist screen (music_artist/{artistId}): its root is lost; written from AppNavGraph's call and its
 * pieces. The route's Hilt ArtistViewModel loads the artist of the route's artistId and its songs; back pops; while the
 * artist loads a progress shows, a failed load its message, then a list of the header (ArtistHeader) and the songs
 * under a bar titled with the artist's name (ContentLambda's kind 1 in app/series/detail, out of the build),
 * a song playing from the artist's songs on the music player [viewModel]; each song's row (ArtistSongRow) also marks it
 * a favourite, downloads it and opens the add-to-playlist dialog, whose adding shows "Agregado a …" (collectSongFlow over
 * the dialog's view model hands the playlist's name to SnackbarEffect). [showSearchForResult] is the kind the main
 * graph hands (1; the music section's own graph hands 0): no part of the screen differs by it.
 */
@Composable
fun artistRoute(navController: NavHostController, viewModel: PlayerViewModel, showSearchForResult: Int) {
    val model: ArtistViewModel = hiltViewModel()
    val state = model.uiStateFlow.collectAsState()
    val nowPlaying = viewModel.nowPlayingState.collectAsState()
    val artist = state.value.artist
    val error = state.value.error
    val adding = remember { mutableStateOf<SongModel?>(null) }
    val row = ArtistSongRow(state.value.songs, viewModel, state, model, nowPlaying, adding)
    val snackbarHostState = remember { SnackbarHostState() }
    val playlists: PlaylistDialogViewModel = hiltViewModel()
    val added = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(playlists) { collectSongFlow(playlists, { added.value = it }, {}) }
    LaunchedEffect(added.value) { SnackbarEffect(added, snackbarHostState) }
    SongListScreen(artist?.nombre, artist != null, error, state.value.songs, navController, snackbarHostState, { row(this, it) }) {
        item { ArtistHeader(artist!!, state, viewModel) }
    }
    adding.value?.let { AddToPlaylistDialog(it, { adding.value = null }, playlists) }
}

/**
 * The body the phone's artist and playlist screens share: a bar titled [title] whose back pops, with the screen's
 * [actions]; while nothing is [loaded] a progress, or the [error]'s message; then [header] and the [songs], each drawn
 * by [row]; the screen's snackbars over it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SongListScreen(
    title: String?, loaded: Boolean, error: String?, songs: List<SongModel>, navController: NavHostController,
    snackbarHostState: SnackbarHostState, row: @Composable LazyItemScope.(Int) -> Unit,
    actions: @Composable RowScope.() -> Unit = {}, header: LazyListScope.() -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text(title ?: "") },
                navigationIcon = { IconButton({ navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver") } },
                actions = actions
            )
            if (loaded) {
                LazyColumn(Modifier.fillMaxSize()) {
                    header()
                    itemsIndexed(songs) { index, _ -> row(index) }
                    item(content = ArtistComposables.itemSpacer)
                }
            } else if (error != null) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(error, Modifier.padding(16.dp)) }
            } else {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
