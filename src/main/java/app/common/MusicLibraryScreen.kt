package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.artist.ui.ArtistCard
import app.playlist.addto.PlaylistEditSheet
import zennotec.BrowseTab
import zennotec.ZennoTecViewModel

/**
 * The phone's music hub, split out of the grab-bag app/common/SharedUtils.kt (out of the build), where it is
 * MusicLibraryScreen over the obfuscated names of ZennoTecViewModel, ResultState and BrowseTab. A row of chips (all
 * the artists, the genre picker, the playlists), then a progress while the view model loads, its error, or the
 * picked tab: the artists (of the picked genre) in a grid, a long press downloading an artist's songs, or the
 * playlists in a list, whose button opens PlaylistEditSheet to create one (ZennoTecViewModel.createPlaylist; the sheet
 * closes once it is created, and the list reloads). Shown again (back from a playlist's screen), the hub selects its
 * tab again, so the Playlists tab reloads its list from the server, as a tap on its chip does.
 */
@Composable
fun MusicLibraryScreen(
    onArtistClick: (String) -> Unit,
    onPlaylistClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ZennoTecViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val showGenrePicker = remember { mutableStateOf(false) }
    val showCreateDialog = remember { mutableStateOf(false) }
    val state = uiState.value
    LaunchedEffect(viewModel) { viewModel.selectTab(state.selectedTab) }
    Column(modifier.fillMaxSize()) {
        // The genre chip is selected only while the picked genre is still among the genres.
        val selectedGenreIndex = state.songs.indexOf(state.query)
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
                state.selectedTab == BrowseTab.ARTISTS && state.query == null,
                {
                    viewModel.setQuery(null)
                    viewModel.selectTab(BrowseTab.ARTISTS)
                },
                { Text("Todos") },
                Modifier.weight(1f)
            )
            FilterChip(selectedGenreIndex >= 0, { showGenrePicker.value = true }, { Text(state.query ?: "G\u00e9neros  \u25be") }, Modifier.weight(1f))
            FilterChip(
                state.selectedTab == BrowseTab.PLAYLISTS,
                { viewModel.selectTab(BrowseTab.PLAYLISTS) },
                { Text("Playlists") },
                Modifier.weight(1f)
            )
        }
        if (showGenrePicker.value) {
            // Each genre is paired with itself, so label and value are the same string.
            AlertDialog(
                onDismissRequest = { showGenrePicker.value = false },
                confirmButton = {},
                title = { Text("Elige un g\u00e9nero") },
                text = {
                    LazyColumn {
                        items(state.songs) { genre ->
                            TextButton({
                                viewModel.setQuery(genre)
                                viewModel.selectTab(BrowseTab.ARTISTS)
                                showGenrePicker.value = false
                            }) { Text(genre) }
                        }
                    }
                }
            )
        }
        // Loading takes priority over an error, and an error over content.
        if (state.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else if (state.errorMessage != null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(state.errorMessage, color = MaterialTheme.colorScheme.error)
            }
        } else if (state.selectedTab == BrowseTab.PLAYLISTS) {
            Box(Modifier.fillMaxSize()) {
                if (state.playlists.isEmpty()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text("Crea tu primera playlist", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                } else {
                    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
                        items(state.playlists) { playlist ->
                            ListItem(
                                { Text(playlist.nombre) },
                                Modifier.clickable { onPlaylistClick(playlist.id) },
                                supportingContent = { Text("${playlist.totalCanciones} canciones") }
                            )
                        }
                    }
                }
                // The create button shows whether or not the list is empty.
                FloatingActionButton({ showCreateDialog.value = true }, Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                    Icon(Icons.Filled.Add, "Nueva playlist")
                }
            }
        } else {
            LazyVerticalGrid(
                GridCells.Adaptive(100.dp),
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(state.filteredArtists) { artist ->
                    ArtistCard(artist, { onArtistClick(artist.id) }, { viewModel.downloadArtistSongs(artist) })
                }
            }
        }
    }
    if (showCreateDialog.value) {
        // A null playlist is the sheet's create mode; the view model's creation reuses isLoadingSongs and playlistMatches.
        PlaylistEditSheet(
            null, remember { mutableStateOf("") }, remember { mutableStateOf("") }, state.playlistMatches, state.isLoadingSongs,
            { name, description -> viewModel.createPlaylist(name, description) { if (it) showCreateDialog.value = false } },
            { showCreateDialog.value = false }
        )
    }
}
