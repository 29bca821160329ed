package app.artist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.player2.PlayerViewModel
import coil.compose.AsyncImage
import com.branodor.features.music.data.model.ArtistModel

/**
 * The artist screen's header, split out of the grab-bag app/series/detail/ContentLambda2.kt (out of the build), its
 * kind 1: the round portrait, the name, the biography, the song count and the play-all and shuffle buttons, whose
 * contents are ArtistComposables'. The buttons start the artist's songs on the music player (its playSongs, in order or
 * shuffled); the grab-bag's third button, which handed the player to a queue handler, is lost with that handler.
 */
@Composable
fun ArtistHeader(artist: ArtistModel, artistState: State<ArtistDetailState>, player: PlayerViewModel) {
    // The header column centers its children horizontally, and its 16 dp padding also narrows the width that the
    // portrait fraction below is taken from.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            artist.fotoUrl,
            artist.nombre,
            Modifier.fillMaxWidth(0.4f).aspectRatio(1f).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = artist.nombre,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        // The biography and its spacer are skipped for null, empty or whitespace-only text, so no gap is left; long
        // text is cut to six lines with an ellipsis.
        if (!artist.bio.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = artist.bio,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Justify,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The label uses the singular for exactly one song and the plural otherwise; with zero songs it is hidden.
        val n = artistState.value.songs.size
        if (n > 0) {
            Text(
                text = "$n ${if (n == 1) "canción" else "canciones"}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both actions are disabled while the song list is empty, so these buttons never fire with no songs.
            Button(
                onClick = { player.playSongs(false, artistState.value.songs) },
                enabled = artistState.value.songs.isNotEmpty(),
                content = ArtistComposables.playAllButton
            )
            OutlinedButton(
                onClick = { player.playSongs(true, artistState.value.songs) },
                enabled = artistState.value.songs.isNotEmpty(),
                content = ArtistComposables.shuffleButton
            )
        }
    }
}
