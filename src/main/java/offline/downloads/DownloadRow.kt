package offline.downloads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadStatus

/**
 * A download's row, split out of the grab-bag ContentLambda2 (its kind 3; out of the build): its picture ([image], else
 * the download's poster address), title, type and state, then stop while it runs, play ([onPlay], when given) and
 * delete once finished, delete after a failure. RemoteImage (lost) is coil's AsyncImage here.
 */
@Composable
fun DownloadRow(download: DownloadModel, onDelete: () -> Unit, onStop: () -> Unit, onPlay: (() -> Unit)?, image: Any?) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 56 by 80 dp thumbnail with Crop keeps every row the same height
        // whatever the image size.
        AsyncImage(
            image ?: download.posterUrl,
            null,
            Modifier.size(56.dp, 80.dp).clip(MaterialTheme.shapes.small),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // weight(1f) on the surrounding column lets the text take the space
            // between the thumbnail and the action buttons, and long titles wrap to
            // two lines and then end with an ellipsis.
            Text(
                text = download.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall
            )
            // Known contentType codes map to Spanish labels, and any other value is
            // shown as it is.
            val typeLabel = when (download.contentType) {
                "EPISODE" -> "Episodio"
                "SONG" -> "Canción"
                "MOVIE" -> "Película"
                else -> download.contentType
            }
            Text(
                text = typeLabel,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            when (download.status) {
                DownloadStatus.PENDING, DownloadStatus.DOWNLOADING -> {
                    // progressPercent is treated as a percentage and scaled to the 0
                    // to 1 range the indicator expects; for example, 45 becomes 0.45.
                    // A pending download still shows the bar but labels it as waiting
                    // instead of showing the number.
                    LinearProgressIndicator(
                        progress = { download.progressPercent / 100f },
                        modifier = Modifier.fillMaxWidth()
                    )
                    Text(
                        text = if (download.status == DownloadStatus.PENDING) "Esperando…"
                        else "${download.progressPercent}%",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }

                // Bytes are divided by 1,048,576 and shown with one decimal, so
                // 52,428,800 bytes shows 50.0 MB. format uses the default locale, so
                // the decimal separator may be a comma.
                DownloadStatus.COMPLETED -> Text(
                    text = "Completado · ${"%.1f".format(download.fileSizeBytes / 1_048_576.0)} MB",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall
                )

                DownloadStatus.FAILED -> Text(
                    text = "Error en descarga",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelSmall
                )

                DownloadStatus.CANCELLED -> Text(
                    text = "Cancelado",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )

                // A paused download keeps its last percentage as text but shows no
                // bar.
                DownloadStatus.PAUSED -> Text(
                    text = "Pausado · ${download.progressPercent}%",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // The trailing actions depend on status: in-progress or paused downloads offer
        // stop, completed ones offer play (when given) and delete, and failed or
        // cancelled ones offer only delete.
        when (download.status) {
            DownloadStatus.PENDING, DownloadStatus.DOWNLOADING, DownloadStatus.PAUSED -> {
                IconButton(onClick = onStop) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }

            DownloadStatus.COMPLETED -> {
                if (onPlay != null) {
                    IconButton(onClick = onPlay) {
                        Icon(Icons.Default.PlayArrow, contentDescription = null)
                    }
                }
                IconButton(onClick = onDelete) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }

            // This delete icon uses the error tint, which sets it apart from the
            // untinted delete on completed downloads.
            DownloadStatus.FAILED, DownloadStatus.CANCELLED -> {
                IconButton(onClick = onDelete) {
                    Icon(
                        Icons.Default.Delete,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
    }
}
