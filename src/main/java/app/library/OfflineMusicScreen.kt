package app.library

import android.graphics.BitmapFactory
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Equalizer
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.branodor.features.offline.data.model.DownloadModel
import java.io.File

/**
 * The downloaded music (the downloads hub's Música, route offline_musica). Its root is lost: written around the first
 * commit's parts, with the top bar's back (LibraryComposables' Volver) leaving a chosen artist first, the body split out
 * of ComposeScreenLambda's case 5 and OfflineSectionContent's player bar at the bottom while a song is current.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OfflineMusicScreen(onBack: () -> Unit, viewModel: MusicViewModel = hiltViewModel()) {
    val musicState = viewModel.uiState.collectAsState()
    val selectedArtist = remember { mutableStateOf<String?>(null) }
    val back = { if (selectedArtist.value != null) selectedArtist.value = null else onBack() }
    BackHandler(onBack = back)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(selectedArtist.value ?: "M\u00fasica") },
                navigationIcon = { IconButton(onClick = back) { LibraryComposables.backButtonLambda.invoke(currentComposer, 0) } },
            )
        },
        bottomBar = {
            AnimatedVisibility(musicState.value.currentSong != null) {
                with(remember(viewModel) { OfflineSectionContent(viewModel, musicState, 0) }) { Content() }
            }
        },
    ) { padding -> OfflineMusicContent(padding, musicState, selectedArtist, viewModel) }
}

/**
 * ComposeScreenLambda's case 5 (an R8 grab-bag, out of the build), split out: the filter bar while no artist is chosen,
 * then the chosen artist's songs, the artists, or the filtered songs.
 */
@Composable
fun OfflineMusicContent(padding: PaddingValues, musicState: State<MusicaState>, selectedArtist: MutableState<String?>, viewModel: MusicViewModel) {
    Column(Modifier.fillMaxSize().padding(padding)) {
        val artist = selectedArtist.value
        if (artist == null) {
            // The filter chips (ViewModelHandler 21, lost): OfflineSectionContent's sections 1 to 3.
            LazyRow(contentPadding = PaddingValues(16.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(listOf(1, 2, 3)) { section ->
                    with(remember(viewModel) { OfflineSectionContent(viewModel, musicState, section) }) { ItemContent() }
                }
            }
        }
        val state = musicState.value
        if (artist != null) {
            // An artist missing from the map gives an empty list rather than failing.
            val songs = state.artistGroups[artist] ?: emptyList()
            SongList(songs, state, { viewModel.playSongAt(songs, it, false) }, viewModel::togglePlayPause,
                { viewModel.playSongAt(songs, 0, false) }, { viewModel.playSongAt(songs, 0, true) }, viewModel::toggleFavorite)
        } else if (state.filterMode == DownloadFilter.ARTISTS) {
            if (state.artistGroups.isEmpty()) {
                EmptyMessage("No hay m\u00fasica descargada")
            } else {
                ArtistList(state.artistGroups, { selectedArtist.value = it }, viewModel::deleteArtist)
            }
        } else if (state.displayedSongs.isEmpty()) {
            EmptyMessage(if (state.filterMode == DownloadFilter.FAVORITES) "No hay canciones favoritas" else "No hay canciones descargadas")
        } else {
            SongList(state.displayedSongs, state, viewModel::playFrom, viewModel::togglePlayPause, viewModel::playAll,
                viewModel::playShuffle, viewModel::toggleFavorite)
        }
    }
}

/**
 * The song list (b0.a_2.i, lost): ButtonContent's play and shuffle buttons, then a row a song (ListItemRenderer's kind 2):
 * the current song's row plays or pauses, another's starts the list at it, and its heart toggles the favourite.
 */
@Composable
private fun SongList(
    songs: List<DownloadModel>, state: MusicaState, onSongClick: (Int) -> Unit, onPlayPause: () -> Unit,
    onPlayAll: () -> Unit, onShuffle: () -> Unit, onToggleFavorite: (String) -> Unit,
) {
    Row(Modifier.padding(16.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = onPlayAll, content = ButtonContent.playContent)
        OutlinedButton(onClick = onShuffle, content = ButtonContent.shuffleContent)
    }
    LazyColumn {
        items(songs.size, key = { songs[it].id }) { index ->
            val song = songs[index]
            val isCurrent = song.contentId == state.currentSong?.contentId
            val isFavorite = song.contentId in state.favorites
            Row(
                Modifier.fillMaxWidth().clickable { if (isCurrent) onPlayPause() else onSongClick(index) }.padding(16.dp, 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DownloadThumbnail(song.localPath, song.posterUrl, song.title, Modifier.size(44.dp).clip(RoundedCornerShape(6.dp)))
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(song.title, color = if (isCurrent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                        maxLines = 1, overflow = TextOverflow.Ellipsis)
                    song.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 1) }
                }
                if (isCurrent && state.isPlaying) Icon(Icons.Default.Equalizer, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                IconButton(onClick = { onToggleFavorite(song.contentId) }) {
                    Icon(if (isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder, contentDescription = "Favorita")
                }
            }
            HorizontalDivider(Modifier.padding(start = 72.dp))
        }
    }
}

/** The artists (b0.a_2.b, lost): a row an artist with its song count, opening it, and its delete button. */
@Composable
private fun ArtistList(artists: Map<String, List<DownloadModel>>, onSelect: (String) -> Unit, onDelete: (String) -> Unit) {
    LazyColumn {
        items(artists.keys.toList(), key = { it }) { artist ->
            Row(Modifier.fillMaxWidth().clickable { onSelect(artist) }.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(artist, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text("${artists[artist]?.size ?: 0} canciones", style = MaterialTheme.typography.bodySmall)
                }
                IconButton(onClick = { onDelete(artist) }) { LibraryComposables.deleteArtistLambda.invoke(currentComposer, 0) }
            }
        }
    }
}

/** An empty list's message (b0.a_2.d, lost). */
@Composable
private fun EmptyMessage(text: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * A downloaded song's picture (V_2.d, lost): the poster DownloadWorker saved beside the file, else the picture embedded
 * in the file (CoverLoader), else the poster's address.
 */
@Composable
fun DownloadThumbnail(localPath: String?, posterUrl: String?, title: String?, modifier: Modifier) {
    val cover = remember(localPath) { localPath?.let { File(File(it).parentFile, "poster.jpg") }?.takeIf { it.exists() } }
    val embedded = remember(localPath) { mutableStateOf<ByteArray?>(null) }
    LaunchedEffect(localPath) { CoverLoader(cover, localPath, embedded)() }
    val picture = remember(embedded.value) { embedded.value?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
    if (cover == null && picture != null) {
        Image(picture.asImageBitmap(), title, modifier, contentScale = ContentScale.Crop)
    } else {
        AsyncImage(model = cover ?: posterUrl, contentDescription = title, modifier = modifier, contentScale = ContentScale.Crop)
    }
}
