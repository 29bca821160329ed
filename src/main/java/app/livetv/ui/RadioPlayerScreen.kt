/*
 * Renders a compact now-playing bar for a radio station: artwork, title, an animated equalizer
 * with a status line, and play/pause and stop buttons. NowPlayingCard holds an expanded flag. When
 * an extra callback is given, a chip sets that flag, which shows SearchInput as a dialog, and
 * either submitting or dismissing clears it. EqualizerBars draws one EqualizerBar per entry in its
 * duration list and animates them only while playing. Play/pause and stop clicks go straight to
 * the caller's callbacks.
 */
package app.livetv.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.branodor.features.radio.data.model.RadioStationModel

private val defaultFlags = 0
/**
 * Shared with other files in the module through internal visibility; here it colours the equalizer
 * bars.
 */
@get:JvmName("getAccentColor")
internal val accentColor = Color(0xFFE50914)
private val borderColor = Color(0xFF14141B)
@get:JvmName("getStatusColor")
internal val statusColor = Color(0xFFAFAFAF)

@Composable
@JvmName("EqualizerBar")
fun EqualizerBar(size: Float, color: Color) {
    // The bar's height is a fraction of the parent Row's 16dp, so a size of 0.25 gives a 4dp bar.
    // The Row aligns bars to the bottom, so they grow upward.
    Box(modifier = Modifier.width(3.dp).fillMaxHeight(size).clip(RoundedCornerShape(2.dp)).background(color))
}

@Composable
@JvmName("EqualizerBars")
fun EqualizerBars(playing: Boolean, modifier: Modifier, color: Color) {
    // Each entry makes one bar, so this list's length sets the bar count. Different periods keep
    // the bars out of step.
    val durations = listOf(420, 300, 520, 360, 460)

    Row(modifier = modifier.height(16.dp), horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.Bottom) {
        if (playing) {
            // The transition lives inside the playing branch, so pausing drops it. On resume every
            // bar starts again from 0.25.
            val t = rememberInfiniteTransition(label = "barras")
            // Each bar runs from 0.25 to 1.0 and back because of RepeatMode.Reverse, so the 420 ms
            // bar takes 840 ms per full cycle.
            durations.forEachIndexed { i, dur ->
                val size by t.animateFloat(
                    initialValue = 0.25f,
                    targetValue = 1.00f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = dur, easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = "barra$i"
                )
                EqualizerBar(size, color)
            }
        } else {
            // When paused, the same number of bars is drawn flat at 22% height and 55% alpha, so
            // the row width doesn't jump.
            durations.forEach { _ ->
                EqualizerBar(0.22f, color.copy(alpha = 0.55f))
            }
        }
    }
}

@Composable
fun NowPlayingCard(
    station: RadioStationModel,
    isPlaying: Boolean,
    onPlayPause: () -> Unit,
    onStop: () -> Unit,
    modifier: Modifier = Modifier,
    extra: ((String) -> Unit)? = null
) {
    // Remembered per card, so it survives recomposition but resets when the card leaves
    // composition.
    var expanded by remember { mutableStateOf(false) }
    if (expanded && extra != null) {
        // Submitting passes the raw text to extra, even when empty, and then closes the dialog.
        // Dismissing only closes it.
        SearchInput({ extra(it); expanded = false }) { expanded = false }
    }

    Row(
        modifier = modifier.fillMaxWidth().background(borderColor).padding(12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(52.dp).clip(RoundedCornerShape(8.dp)).background(Color(0xFF0D0B14)),
            contentAlignment = Alignment.Center
        ) {
            // logoUrl wins whenever it is non-null. If logoUrl is blank while banner is set, the
            // emoji fallback shows and the banner is not used.
            val logo = station.logoUrl ?: station.banner
            if (logo?.isNotBlank() == true) {
                AsyncImage(
                    model = logo,
                    contentDescription = station.nombre,
                    modifier = Modifier.fillMaxWidth().padding(4.dp),
                    contentScale = ContentScale.Fit
                )
            } else {
                Text("📻", fontSize = 22.sp)
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // Weight gives the text column whatever width is left, so the chip and buttons keep their
        // fixed sizes.
        Column(modifier = Modifier.weight(1f)) {
            val num = station.numero
            // With numero 5 and nombre "Radio" this gives "5  ·  Radio". A long title is cut to
            // one line with an ellipsis.
            val title = if (num == null) station.nombre else "$num  ·  ${station.nombre}"
            Text(
                title,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(3.dp))
            Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                EqualizerBars(isPlaying, Modifier, accentColor)

                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    if (isPlaying) "En vivo" else "En pausa",
                    color = statusColor,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // The chip and its spacer are laid out only when a callback exists to receive the entered
        // text.
        if (extra != null) {
            // Opens the number entry dialog
            Text(
                "123",
                modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(Color(0xFF1B1B24))
                    .clickable { expanded = true }.padding(horizontal = 10.dp, vertical = 7.dp),
                color = statusColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.width(6.dp))
        }

        IconButton(onClick = onPlayPause, modifier = Modifier.size(46.dp), content = ControlButtons(isPlaying, 0) as @Composable () -> Unit)
        IconButton(onClick = onStop, modifier = Modifier.size(38.dp), content = PlayerStyles.stopStyle as @Composable () -> Unit)
    }
}

@Composable
fun SearchInput(onClick: (String) -> Unit, onRemove: () -> Unit) {
    // Starts empty each time the dialog opens, because the card removes SearchInput from
    // composition when it closes.
    var query by remember { mutableStateOf("") }
    Dialog(onDismissRequest = onRemove) {
        Row(modifier = Modifier.fillMaxWidth()) {
            TextField(value = query, onValueChange = { query = it })
            // The button doesn't close the dialog itself; closing depends on the onClick the
            // caller passes. Its label echoes the current query.
            Button(onClick = { onClick(query); }) {
                Text("$query")
            }
        }
    }
}
