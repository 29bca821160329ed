/*
 * Draws the inner content of several buttons and list rows, plus one slider track, choosing the
 * content by kind and reading item and active. item is Any? and is cast according to kind, so the
 * caller must pair each kind with the matching type: an EpisodeProgressModel for 0, a nullable
 * PlaylistModel for 1, an AudioTrack for 3, a QualityOption for 4, a SubtitleTrack for every other
 * kind, and a SliderColors when Track is used. A mismatched item fails with a ClassCastException
 * during composition.
 */
package app.offline.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Replay
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.player.data.model.AudioTrack
import com.branodor.features.player.data.model.QualityOption
import com.branodor.features.player.data.model.SubtitleTrack
import com.branodor.features.series.data.model.EpisodeProgressModel

/**
 * Content of several buttons and of a slider track; [kind] selects which one is drawn.
 */
class ActionButtonContent(val item: Any?, val active: Boolean, val kind: Int) {

    /**
     * Builds the same object as the primary constructor, taking active and item in swapped order.
     */
    constructor(active: Boolean, item: Any?, kind: Int) : this(item, active, kind)

    /**
     * As an extension on RowScope, this can only be called from a row content lambda, such as a
     * button's content.
     */
    @Composable
    fun RowScope.Content() {
        when (kind) {
            0 -> {
                Icon(if (active) Icons.Rounded.Replay else Icons.Rounded.PlayArrow, contentDescription = null)
                val label = if (active) {
                    // When active the button means resume, and a null item throws
                    // NullPointerException from the !!. For season 2, episode 5 the label reads
                    // Continuar T2E5. When inactive, item is ignored and the label reads
                    // Reproducir.
                    val nextEpisode = (item as EpisodeProgressModel?)!!
                    "Continuar T${nextEpisode.temporadaNumero}E${nextEpisode.episodioNumero}"
                } else {
                    "Reproducir"
                }
                Text(label, modifier = Modifier.padding(start = 6.dp))
            }
            1 -> if (active) {
                // While active, an 18dp spinner replaces the label.
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                // Only whether the playlist is null matters here: an existing one gives Guardar,
                // and null gives Crear.
                Text(if (item as PlaylistModel? != null) "Guardar" else "Crear")
            }
            // Kinds 3, 4 and the fallback draw the same row: the label at the start, bold when
            // active, and the coloured marker at the end only when active.
            3 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = (item as AudioTrack).etiqueta,
                    color = Color.White,
                    fontWeight = if (active) FontWeight.Bold else FontWeight.Normal
                )
                if (active) {
                    Text(text = "\u2713", color = Color(0xFFE50914), fontWeight = FontWeight.Bold)
                }
            }
            4 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = (item as QualityOption).etiqueta,
                    color = Color.White,
                    fontWeight = if (active) FontWeight.Bold else FontWeight.Normal
                )
                if (active) {
                    Text(text = "\u2713", color = Color(0xFFE50914), fontWeight = FontWeight.Bold)
                }
            }
            else -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Any kind not matched above, including 2, lands here and needs a SubtitleTrack.
                Text(
                    text = (item as SubtitleTrack).etiqueta,
                    color = Color.White,
                    fontWeight = if (active) FontWeight.Bold else FontWeight.Normal
                )
                if (active) {
                    Text(text = "\u2713", color = Color(0xFFE50914), fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    // Slider track drawn with the held colors, enabled when active
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Track(sliderState: SliderState) {
        // active doubles as the enabled flag, and item must be a SliderColors or the cast throws.
        SliderDefaults.Track(sliderState = sliderState, enabled = active, colors = item as SliderColors)
    }
}
