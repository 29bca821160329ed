/*
 * Builds the content lambda that a lazy row calls once for each index. It takes items[index],
 * sizes the card by kind and draws the image box above a one-line title. Only kind 3 is square;
 * every other kind gets the 160 by 90 dp box. The whole column, image and title, is the click
 * target.
 */
package app.home.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.branodor.features.home.data.model.HomeItemModel

/**
 * A card of a live row, as SectionRowContent lays them out: kind 2 a TV channel (16:9 logo), kind 3 a
 * radio station (square logo), each over its name. A click hands the item's id to [onItemClick].
 */
fun SectionItemContent(
    kind: Int,
    onItemClick: (String) -> Unit,
    items: List<HomeItemModel>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val width = if (kind == 3) 100.dp else 160.dp
    val height = if (kind == 3) 100.dp else 90.dp
    Column(Modifier.width(width).clickable { onItemClick(item.id) }) {
        // Clipping comes before the background, so the dark fill gets the rounded corners too;
        // kind 3 gives a 100 by 100 dp tile.
        Box(Modifier.size(width, height).clip(RoundedCornerShape(8.dp)).background(Color(0xFF1A1A2E))) {
            // The logo is preferred and the poster is the fallback; Fit with 8 dp padding keeps
            // the whole logo visible instead of cropping it.
            AsyncImage(item.logoUrl ?: item.poster, item.titulo, Modifier.fillMaxSize().padding(8.dp), contentScale = ContentScale.Fit)
        }
        Spacer(Modifier.height(6.dp))
        // A long title is cut to one line with an ellipsis.
        Text(item.titulo, color = Color.White, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
