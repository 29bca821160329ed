package header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.branodor.features.series.data.model.SeriesModel

/**
 * The phone series detail's header (SeriesItemContent 0, which calls it with its composer; written from that call):
 * the series' backdrop (else its banner, else its poster) with its title over it; [Content]'s modifier null is the
 * plain full width.
 */
object SeriesHeader {
    private val header: @Composable (SeriesModel, Modifier?) -> Unit = { series, modifier ->
        Box((modifier ?: Modifier).fillMaxWidth().height(220.dp).background(Color(0xFF1A1A2E))) {
            AsyncImage(series.backdropUrl ?: series.bannerUrl ?: series.posterUrl, series.titulo, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            Text(
                series.titulo, Modifier.align(Alignment.BottomStart).fillMaxWidth().background(Color(0x99000000)).padding(16.dp),
                color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold,
            )
        }
    }

    fun Content(series: SeriesModel, modifier: Modifier?, composer: Composer, changed: Int) {
        (header as ComposableLambda).invoke(series, modifier, composer, changed)
    }
}
