/*
 * Draws a stateless playback panel. The top row holds the song thumbnail, the title, an optional
 * subtitle and an icon button. Below it is a centered row of previous, play/pause and next
 * buttons, then a progress slider above the position and duration labels. It keeps no state of its
 * own: every value comes in as a parameter, and every tap or drag leaves through a callback. The
 * caller must therefore pass a fresh position and duration for the slider and labels to move. A
 * null song leaves the title empty and hides the subtitle.
 */
package app.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.ShuffleOn
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.time.formatTime
import com.branodor.features.offline.data.model.DownloadModel

@Composable
fun PlayerScreen(
    durationMs: Long,
    positionMs: Long,
    onSeek: (Float) -> Unit,
    song: DownloadModel?,
    onDismiss: () -> Unit,
    shuffleEnabled: Boolean,
    onPrevious: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    isPlaying: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The song's local path, poster URL and title are passed with null-safe access, so a
            // null song still draws a 42 dp rounded thumbnail slot.
            DownloadThumbnail(song?.localPath, song?.posterUrl, song?.title, Modifier.size(42.dp).clip(RoundedCornerShape(6.dp)))
            Spacer(Modifier.width(10.dp))
            // weight(1.0f) gives the text column all the width left over after the thumbnail and
            // the trailing button.
            Column(modifier = Modifier.weight(1.0f)) {
                // Falls back to an empty string, so the title row keeps its place when no song is
                // set.
                val title = song?.title ?: ""
                Text(
                    text = title,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The !! on the next line cannot fail: isNullOrBlank being false proves that both
                // song and its subtitle are non-null. The compiler does not carry that through the
                // safe call, so the assertion is needed.
                if (!song?.subtitle.isNullOrBlank()) {
                    Text(
                        text = song!!.subtitle!!,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            IconButton(onClick = onDismiss) {
                Icon(
                    imageVector = if (shuffleEnabled) Icons.Default.ShuffleOn else Icons.Default.Shuffle,
                    contentDescription = null
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onPrevious) {
                Icon(imageVector = Icons.Default.SkipPrevious, contentDescription = null)
            }
            // The play/pause button is sized to 48 dp so it stands out from its neighbours. Its
            // icon shows Pause while playing and PlayArrow otherwise.
            IconButton(onClick = onPlayPause, modifier = Modifier.size(48.dp)) {
                Icon(
                    imageVector = if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                    contentDescription = null
                )
            }
            IconButton(onClick = onNext) {
                Icon(imageVector = Icons.Default.SkipNext, contentDescription = null)
            }
        }
        // Gives a 0 to 1 fraction. Example: position 30000 ms and duration 120000 ms give 0.25. A
        // zero duration gives 0, which avoids a NaN or infinite value before the duration is
        // known.
        val progress = if (durationMs > 0L) positionMs.toFloat() / durationMs else 0.0f
        // The Slider keeps its default 0 to 1 range, so the dragged value goes to onSeek unchanged
        // as a fraction, not as milliseconds. It fires on every drag step.
        Slider(
            value = progress,
            onValueChange = { onSeek(it) },
            modifier = Modifier.fillMaxWidth().height(24.dp)
        )
        // SpaceBetween pins the elapsed time to the left edge and the total duration to the right
        // edge.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                text = formatTime(positionMs),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            Text(
                text = formatTime(durationMs),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
