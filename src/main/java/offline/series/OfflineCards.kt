/*
 * Draws the offline series cards: OfflineGroupCard shows a name with an episode count, and
 * OfflineEpisodeItem shows a play icon with a title and an optional subtitle. Both hand their
 * content to OfflineRow, which wraps it in a rounded, full-width clickable row and adds a delete
 * button at the end. All behaviour comes in as callbacks, and nothing here holds state.
 */
package offline.series

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branodor.features.offline.data.model.DownloadModel

// The series downloads' cards, written from their caller SeriesDownloadsBody: a series or a season with its episode
// count, and an episode; a tap opens or plays it, the bin deletes it.

@Composable
fun OfflineGroupCard(name: String, count: Int, onClick: () -> Unit, onDelete: () -> Unit) {
    // The label becomes the bin icon's content description, so screen readers say which group it
    // removes.
    OfflineRow(onClick, "Eliminar $name", onDelete) {
        // Weight 1f gives the text the leftover width, which keeps the delete button at the row's
        // right end.
        Column(Modifier.weight(1f)) {
            Text(name, color = Color.White, fontSize = 15.sp)
            Text("$count episodios", color = Color(0xFFB0B0C8), fontSize = 12.sp)
        }
    }
}

@Composable
fun OfflineEpisodeItem(episode: DownloadModel, onPlay: () -> Unit, onDelete: () -> Unit) {
    OfflineRow(onPlay, "Eliminar ${episode.title}", onDelete) {
        // A null description marks the icon as decorative, since a tap anywhere on the row plays
        // the episode.
        Icon(Icons.Filled.PlayArrow, null, tint = Color(0xFFFACC15))
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(episode.title, color = Color.White, fontSize = 15.sp)
            // With a null subtitle only the title line is drawn.
            episode.subtitle?.let { Text(it, color = Color(0xFFB0B0C8), fontSize = 12.sp) }
        }
    }
}

@Composable
private fun OfflineRow(onClick: () -> Unit, deleteLabel: String, onDelete: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // Clipping comes before background and clickable, so the fill and the ripple both follow the
    // 12 dp corners.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color(0xFF2A2A4A)).clickable(onClick = onClick)
            .padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content runs in RowScope, which is what lets the callers use Modifier.weight.
        content()
        // The IconButton takes its own taps, so pressing the bin runs onDelete and not the row's
        // onClick.
        IconButton(onDelete) { Icon(Icons.Filled.Delete, deleteLabel, tint = Color(0xFFE57373)) }
    }
}
