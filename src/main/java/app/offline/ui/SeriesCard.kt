/*
 * Renders one series as a tappable card: a cropped poster in a fixed 160dp rounded box, an
 * optional download badge in its bottom-right corner, tier badges, a one-line title and, when
 * known, the release year. It also defines the package-level color and sizes, most of which
 * DownloadStatusIndicator reads.
 */
package app.offline.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.premium.TierBadge as ContentBadges
import app.common.image.PosterImage
import com.branodor.features.series.data.model.SeriesModel

/** Color y medidas del indicador de estado de descarga */
val progressTrackColor = Color(0xFFE50914)
/**
 * One size is used for every branch of DownloadStatusIndicator, so the check badge, the rings and
 * the button all occupy the same 32dp square.
 */
val indicatorSize = 32.dp
/**
 * Fixes the getter name that Java callers see for this property.
 */
@get:JvmName("getIndicatorPadding")
val indicatorPadding = 18.dp
val strokeWidth = 3.dp

/**
 * Tarjeta de serie con póster, insignias, título y año.
 */
@Composable
fun SeriesCard(
    series: SeriesModel,
    onClick: () -> Unit,
    onRetry: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The year is kept only when present and positive, so 2019 becomes "2019", while null, 0 or -1
    // become null and the year line below is skipped.
    val seriesYear = series.anio?.takeIf { it > 0 }?.toString()
    Column(
        modifier = modifier.fillMaxWidth().clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Miniatura
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF1A1A2E))
        ) {
            // Drawn first so the indicator added after it paints on top within the Box.
            PosterImage(series.posterUrl, series.titulo, Modifier.matchParentSize(), ContentScale.Crop)
            // The badge appears only when a retry callback is supplied. With status null the
            // indicator takes its fallback branch and shows the download button, whose click calls
            // onRetry.
            if (onRetry != null) {
                Box(modifier = Modifier.align(Alignment.BottomEnd).padding(5.dp)) {
                    DownloadStatusIndicator(status = null, progress = 0f, onRetry = onRetry)
                }
            }
        }

        // Información
        Spacer(modifier = Modifier.height(4.dp))
        // The second flag is true only for a mixed series that is not premium, so premium=true
        // with mixto=true passes (true, false) and both flags are never true together.
        ContentBadges(series.premium, series.mixto && !series.premium)
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = series.titulo,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The spacer sits inside the check so no gap is left under the title when there is no
        // year.
        if (seriesYear != null) {
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = seriesYear,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
                color = Color(0xFF9E9E9E),
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
