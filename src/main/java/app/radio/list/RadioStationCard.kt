package app.radio.list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.branodor.features.radio.data.model.RadioStationModel

/**
 * The phone's station card, split from the R8 grab-bag android.support.v4.media.session.b_2 (RadioStationCard, its h,
 * out of the build): the banner (or the logo) 16:9 with a red border when [selected], the PREMIUM/GRATIS badge, then
 * the number and name with the playing mark (the piece's a7.i_2.a is lost:
 * here a still equalizer icon; the app's animated EqualizerBars never lets a test's main looper idle) and the
 * favourite button. A click on the card is [onClick].
 */
@Composable
fun RadioStationCard(station: RadioStationModel, selected: Boolean, onClick: () -> Unit, onFavoritoClick: () -> Unit, modifier: Modifier?) {
    val red = Color(0xFFE50914)
    val cardShape = RoundedCornerShape(10.dp)
    Column(
        (modifier ?: Modifier).clip(cardShape).background(Color(0xFF16161F)).border(1.dp, Color(0xFF23233A), cardShape)
            .clickable(onClick = onClick)
    ) {
        val imageShape = RoundedCornerShape(6.dp)
        val image = Modifier.fillMaxWidth().padding(8.dp).aspectRatio(1.7777778f).clip(imageShape).background(Color(0xFF1A1A2E))
        Box(if (selected) image.border(2.dp, red, imageShape) else image, contentAlignment = Alignment.Center) {
            AsyncImage(
                station.banner ?: station.logoUrl, station.nombre, Modifier.fillMaxSize(),
                contentScale = if (station.banner != null) ContentScale.Crop else ContentScale.Fit,
            )
        }
        val colors = if (!station.gratis) listOf(Color(0xFFF5C542), Color(0xFF8A5A00)) else listOf(Color(0xFF34D399), Color(0xFF059669))
        Text(
            if (!station.gratis) "PREMIUM" else "GRATIS",
            Modifier.fillMaxWidth().padding(horizontal = 8.dp).clip(RoundedCornerShape(5.dp))
                .background(Brush.horizontalGradient(colors)).padding(vertical = 3.dp),
            color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp, textAlign = TextAlign.Center,
        )
        Row(Modifier.fillMaxWidth().padding(start = 12.dp, top = 2.dp, end = 4.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The number's integer part and two spaces in red before the name.
            val name = buildAnnotatedString {
                station.numero?.let { withStyle(SpanStyle(color = red, fontWeight = FontWeight.Bold)) { append("$it  ") } }
                append(station.nombre)
            }
            Text(name, Modifier.weight(1f), overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleSmall)
            if (selected) {
                Icon(Icons.Filled.GraphicEq, null, Modifier.padding(end = 4.dp), tint = red)
            }
            IconButton(onFavoritoClick) {
                Icon(if (station.esFavorito) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, null, tint = red)
            }
        }
    }
}
