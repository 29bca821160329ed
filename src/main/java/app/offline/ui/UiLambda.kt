/*
 * Chooses a circular download-state badge from a nullable status: a green check when completed, a
 * progress ring when downloading, a spinning ring when pending or paused, and a tap target
 * otherwise. Every branch uses the package-level indicatorSize, and both rings share the red color
 * and stroke width, so all states line up in the same corner slot.
 */
package app.offline.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.branodor.features.offline.data.model.DownloadStatus

@Composable
fun DownloadStatusIndicator(
    status: DownloadStatus?,
    progress: Float,
    onRetry: (() -> Unit)?,
) {
    // Null and any enum value not named below fall through to the else branch.
    when (status) {
        DownloadStatus.COMPLETED -> {
            Surface(
                modifier = Modifier.size(indicatorSize),
                shape = CircleShape,
                color = Color(0xFF4CAF50).copy(alpha = 0.9f)
            ) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.padding(6.dp)
                )
            }
        }
        DownloadStatus.DOWNLOADING -> {
            // A determinate ring takes its fraction from progress, which Material3 expects in the
            // range 0..1, so 0.25 draws a quarter arc.
            CircularProgressIndicator(
                progress = { progress },
                modifier = Modifier.size(indicatorSize),
                color = progressTrackColor,
                strokeWidth = strokeWidth,
                trackColor = progressTrackColor.copy(alpha = 0.3f)
            )
        }
        DownloadStatus.PENDING, DownloadStatus.PAUSED -> {
            // Without a progress argument the ring animates indefinitely, so a paused download
            // looks the same as a pending one.
            CircularProgressIndicator(
                modifier = Modifier.size(indicatorSize),
                color = progressTrackColor,
                strokeWidth = strokeWidth,
                trackColor = progressTrackColor.copy(alpha = 0.3f)
            )
        }
        // Sin estado u otro estado: botón de descarga
        else -> {
            Surface(
                modifier = Modifier.size(indicatorSize),
                shape = CircleShape,
                color = Color.Black.copy(alpha = 0.6f)
            ) {
                // When onRetry is null the button stays clickable but does nothing.
                IconButton(onClick = { onRetry?.invoke() }) {
                    Icon(
                        imageVector = Icons.Filled.Download,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
    }
}
