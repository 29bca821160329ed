/*
 * Shows one artist as a square photo clipped to a circle above its centered name, with the whole
 * column taking both tap and long press.
 */
package app.artist.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.branodor.features.music.data.model.ArtistModel

/**
 * One artist of the music hub's grid: the round photo over the name; a tap opens the artist, a long press runs
 * [onLongClick]. Written from its call in ListItemRenderer's artist branch (kind 3, out of the build).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArtistCard(
    artist: ArtistModel,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and fillMaxWidth follows, so the card spans its cell;
    // combinedClickable on the column makes the photo and the name one touch target.
    Column(
        modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The square takes its side from the width. Because background comes after clip, a
        // surfaceVariant circle fills the spot while the image loads or if none is drawn.
        AsyncImage(
            artist.fotoUrl,
            artist.nombre,
            Modifier.fillMaxWidth().aspectRatio(1f).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(6.dp))
        // The name takes at most two lines and ends with an ellipsis when longer, so a long name
        // cannot push the card taller than two lines of text.
        Text(
            artist.nombre,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
