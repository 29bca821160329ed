/*
 * Draws a full-width "Gratis" text button with a green gradient at full strength when enabled, and
 * blended 72% toward dark grey when disabled. Tapping only calls onToggle, so the caller owns the
 * enabled state and must pass it back for the look to change.
 */
package app.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils

object GratisToggles {
    /**
     * Same two stops as the "gratis" entry in CategoryColors.categoryGradients.
     */
    val startColor = Color(0xFF2EE6A8)
    val endColor = Color(0xFF0F9D58)

    @Composable
    fun Toggle(
        enabled: Boolean,
        onToggle: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Disabled text stays white at alpha 0xCC, which is 204/255, about 80% opacity.
        val textColor = if (enabled) Color.White else Color(0xCCFFFFFF)
        // When disabled, both gradient stops are blended towards a dark grey
        val brush = if (enabled) Brush.linearGradient(listOf(startColor, endColor))
        else Brush.linearGradient(
            listOf(
                Color(ColorUtils.blendARGB(startColor.toArgb(), 0xFF14141F.toInt(), 0.72f)),
                Color(ColorUtils.blendARGB(endColor.toArgb(), 0xFF14141F.toInt(), 0.72f)),
            ),
        )
        // Clip comes before background so the gradient gets rounded corners, and clickable comes
        // before padding so the 14dp padded area also takes taps.
        Text(
            text = "Gratis",
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(brush)
                .clickable(onClick = onToggle)
                .padding(vertical = 14.dp),
            color = textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
