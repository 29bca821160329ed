package app.songs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.offline.ui.DownloadStatusIndicator
import com.branodor.core.components.SongTitles
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.offline.data.model.DownloadModel

/**
 * One song row of the phone's artist screen (ArtistSongRow, split out of app/artist/ComposableContent.kt) and of the
 * playlist screen (ListItemRenderer's kind 1 in app/movies/state, out of the build, calls it with no add-to-playlist and
 * a removal). It is lost; written from those callers: the position [index], the title and artist (as the library's row
 * draws them), the favourite heart, the add-to-playlist button or the removal where one is given, and the song's download
 * state, the first commit's DownloadStatusIndicator (its button while nothing is queued).
 */
@Composable
fun SongItem(
    song: SongModel,
    isCurrentlyPlaying: Boolean,
    index: Int,
    onClick: () -> Unit,
    downloadInfo: DownloadModel?,
    onDownload: () -> Unit,
    onAddToPlaylist: (() -> Unit)?,
    onRemove: (() -> Unit)? = null,
    isFavorite: Boolean,
    onFavorite: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("$index", Modifier.width(32.dp), style = MaterialTheme.typography.labelMedium)
        SongTitles(song, isCurrentlyPlaying)
        IconButton(onFavorite) {
            Icon(
                if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                if (isFavorite) "Quitar de favoritos" else "Agregar a favoritos"
            )
        }
        onAddToPlaylist?.let { IconButton(it) { Icon(Icons.AutoMirrored.Filled.PlaylistAdd, "Agregar a playlist") } }
        onRemove?.let { IconButton(it) { Icon(Icons.Filled.RemoveCircleOutline, "Quitar de esta playlist") } }
        DownloadStatusIndicator(downloadInfo?.status, (downloadInfo?.progressPercent ?: 0) / 100f, onDownload)
    }
}
