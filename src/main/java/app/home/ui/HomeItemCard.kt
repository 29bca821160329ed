/*
 * Sizes a card from the screen width and the item's tipo, then stacks the image box, the centred
 * title and, when one is known, the year. The image box carries an optional progress bar along its
 * bottom. The size is computed in dp as a Float and turned into Dp at each use, so the column, the
 * box and both texts share the same width.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.branodor.features.home.data.model.HomeItemModel

/**
 * The phone home's item card, split from the R8 grab-bag android.support.v4.media.session.b_2
 * (HomeItemCard, out of the build): the poster with a progress bar when [progress] is above 0, the
 * title and the year. Channels and radios are wide (16:9 across the screen), music and artists
 * square, the rest a 2:3 poster a third of the screen wide.
 */
@Composable
fun homeItemCard(item: HomeItemModel, onClick: () -> Unit, modifier: Modifier?, progress: Float?) {
    // Any tipo in neither list, a null one included, falls through to the 2:3 poster shape.
    val isSquare = item.tipo == "musica" || item.tipo == "artista"
    val isWide = item.tipo == "canal" || item.tipo == "canal_branodor" || item.tipo == "radio"
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // isWide is checked first, so it decides even for a tipo in both lists. With screenWidthDp
    // 360, a wide card is 360 - 32 = 328 dp wide and any other card is (360 - 56) / 3, about 101.3
    // dp.
    val width = if (isWide) screenWidth - 32 else (screenWidth - 56) / 3
    // Continuing the 360 dp example, a wide card is 9 * 328 / 16 = 184.5 dp tall, a poster about
    // 152 dp and a square card about 101.3 dp.
    val height = if (isWide) 9f * width / 16f else if (isSquare) width else 3f * width / 2f
    // A null, zero or negative anio gives no year, and the year line is then left out.
    val year = item.anio?.takeIf { it > 0 }?.toString()
    // A null modifier falls back to a plain Modifier. The caller's modifier comes before the width
    // and the click, so it cannot widen the card.
    Column((modifier ?: Modifier).width(width.dp).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.size(width.dp, height.dp).clip(RoundedCornerShape(8.dp)).background(Color(0xFF1A1A2E))) {
            AsyncImage(item.poster, item.titulo, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // A null, zero or negative progress draws no bar. When there is one, the Box draws it
            // after the image, so it lies over the image's bottom edge.
            if (progress != null && progress > 0f) {
                LinearProgressIndicator(
                    progress = { progress }, modifier = Modifier.fillMaxWidth().height(3.dp).align(Alignment.BottomStart),
                    color = Color(0xFFE50914), trackColor = Color(0x55FFFFFF),
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(
            item.titulo, Modifier.width(width.dp).padding(horizontal = 4.dp), color = Color.White, fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1,
        )
        // Without a year the card ends at the title, so cards in one row can differ in height.
        if (year != null) {
            Spacer(Modifier.height(2.dp))
            Text(
                year, Modifier.width(width.dp).padding(horizontal = 4.dp), color = Color(0xFF9E9E9E), fontSize = 11.sp,
                textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1,
            )
        }
    }
}
