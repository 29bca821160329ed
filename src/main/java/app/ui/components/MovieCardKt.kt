package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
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
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadStatus
import app.common.image.PosterImage
import app.premium.TierBadge
import app.premium.PremiumLocals

// Size of the download status indicator, in dp.
private const val iconSize = 32

private const val spacing = 18

// Stroke width of the progress rings, in dp.
private const val strokeWidth = 3

// Accent color of the progress rings.
private val cardColor = Color(0xFFE50914)

/**
 * Renders the download status overlay for a movie card, based on [status]:
 *
 * - **COMPLETED** — Green circle with a check icon.
 * - **DOWNLOADING** — Determinate circular progress ring showing [progress].
 * - **PENDING / PAUSED** — Indeterminate circular progress ring.
 * - Any other state, or **null** — Dark circular button that invokes [onRetry].
 *
 * @param status Current DownloadStatus for this movie, or null if not yet downloaded.
 * @param progress Fraction 0.0..1.0 shown only in DOWNLOADING state.
 * @param onRetry Callback invoked when the user clicks the button.
 */
@Composable
fun downloadStatusIcon(status: DownloadStatus?, progress: Float, onRetry: () -> Unit) {
  // A null status and any state not listed here, such as a failure, fall through to the download
  // button that calls onRetry.
  when (status) {
    DownloadStatus.COMPLETED -> {
      Surface(
        modifier = Modifier.size(iconSize.dp),
        shape = CircleShape,
        color = Color(0xFF4CAF50).copy(alpha = 0.9f),
      ) {
        Icon(
          imageVector = Icons.Default.CheckCircle,
          contentDescription = "Descargado",
          tint = Color.White,
        )
      }
    }
    DownloadStatus.DOWNLOADING -> {
      // Expects a fraction from 0.0 to 1.0; the card converts a percent to it before calling.
      CircularProgressIndicator(
        progress = { progress },
        modifier = Modifier.size(iconSize.dp),
        color = cardColor,
        strokeWidth = strokeWidth.dp,
        trackColor = cardColor.copy(alpha = 0.3f),
      )
    }
    DownloadStatus.PENDING, DownloadStatus.PAUSED -> {
      // Spinner
      CircularProgressIndicator(
        modifier = Modifier.size(iconSize.dp),
        color = cardColor,
        strokeWidth = strokeWidth.dp,
        trackColor = cardColor.copy(alpha = 0.3f),
      )
    }
    else -> {
      // This is the only branch that reacts to taps; the other states only display.
      Surface(
        modifier = Modifier.size(iconSize.dp),
        shape = CircleShape,
        color = Color.Black.copy(alpha = 0.6f),
      ) {
        IconButton(onClick = onRetry) {
          Icon(
            imageVector = Icons.Default.Download,
            contentDescription = "Descargar",
            tint = Color.White,
          )
        }
      }
    }
  }
}

/**
 * A single movie card with poster, title, metadata, and download status overlay.
 */
@Composable
fun movieCard(model: MovieModel, onClick: () -> Unit, downloadModel: DownloadModel?, onRetry: (() -> Unit)?, modifier: Modifier = Modifier) {
  // A null, zero or negative year hides the year line entirely rather than showing "0".
  val anio = model.anio?.takeIf { it > 0 }?.toString()

  Column(
    modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Clipping comes before the background, so both the fill and the cropped poster get the 8dp
    // rounded corners.
    Box(
      modifier = Modifier.fillMaxWidth().height(160.dp).clip(RoundedCornerShape(8.dp)).background(Color(0xFF1A1A2E)),
    ) {
      PosterImage(model.posterUrl, model.titulo, Modifier.matchParentSize(), ContentScale.Crop)

      // The status overlay appears only when a retry callback is given. The percent becomes a
      // fraction, so 45 gives 0.45f. A missing download model gives 0f and a null status, which
      // shows the download button.
      onRetry?.let { retry ->
        val progress = downloadModel?.progressPercent?.toFloat()?.div(100f) ?: 0f

        // Pins the indicator to the poster's bottom-right corner, inset by 5dp.
        Box(modifier = Modifier.align(Alignment.BottomEnd).padding(5.dp)) {
          downloadStatusIcon(status = downloadModel?.status, progress = progress, onRetry = retry)
        }
      }
    }
    val locks = PremiumLocals.localPremiumLocks.current
    Spacer(modifier = Modifier.height(4.dp))
    // The flag is inverted because the badge takes "not free" as its input.
    TierBadge(!model.free)
    Spacer(modifier = Modifier.height(6.dp))
    // Titles are kept to one ellipsized line so cards in a row line up.
    Text(
      text = model.titulo,
      modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
      color = Color.White,
      fontSize = 12.sp,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )

    // The spacer sits inside the check so no gap is left when the year is hidden.
    anio?.let { anioText ->
      Spacer(modifier = Modifier.height(2.dp))
      Text(
        text = anioText,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
        color = Color(0xFF9E9E9E),
        fontSize = 11.sp,
        textAlign = TextAlign.Center,
      )
    }
  }
}
