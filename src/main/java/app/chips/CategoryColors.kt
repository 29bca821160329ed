package app.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils
import java.util.Locale

/**
 * Semantic gradient map for categories.
 * Each key matches the normalized backend category label (lowercase, no accents).
 */
object CategoryColors {

    // 8 fallback gradients for categories without an entry in the map.
    // They are assigned by hash of the label so each category always gets the same colors.
    val palettes = listOf(
        listOf(Color(0xFFFF5F3A), Color(0xFFC62828)),
        listOf(Color(0xFFFFB04D), Color(0xFFE65100)),
        listOf(Color(0xFFFFD54F), Color(0xFFF9A825)),
        listOf(Color(0xFF4DD0E1), Color(0xFF00838F)),
        listOf(Color(0xFFB388FF), Color(0xFF5E35B1)),
        listOf(Color(0xFF4FC3F7), Color(0xFF1565C0)),
        listOf(Color(0xFFF48FB1), Color(0xFFD81B60)),
        listOf(Color(0xFF90A4AE), Color(0xFF455A64)),
    )

    // Border color of the selected chip
    val accentColor = Color(0xFFE50914)

    /**
     * Keys must already be in the form findGradient builds: lowercase, no accents, no marker.
     * Several entries reuse a fallback palette pair, so different labels can share colors.
     */
    val categoryGradients: Map<String, List<Color>> = mapOf(
        "todos" to listOf(Color(0xFF4FC3F7), Color(0xFF1565C0)),
        "generos" to listOf(Color(0xFFFFB04D), Color(0xFFE65100)),
        "categorias" to listOf(Color(0xFFFFB04D), Color(0xFFE65100)),
        "gratis" to listOf(Color(0xFF2EE6A8), Color(0xFF0F9D58)),
        "favoritos" to listOf(Color(0xFFF48FB1), Color(0xFFD81B60)),
        "artistas" to listOf(Color(0xFFB388FF), Color(0xFF5E35B1)),
        "playlists" to listOf(Color(0xFFFF5F3A), Color(0xFFC62828)),
    )

    @Composable
    fun CategoryChip(
        label: String,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        gradient: List<Color>? = null,
    ) {
        // An explicit gradient takes priority over the label lookup. It must hold at least two
        // colors, and only the first two are used.
        val base = gradient ?: gradientsFor(label, lightened = false)
        val colors = if (selected) {
            // Lightening is applied here, so a passed-in gradient is lightened as well.
            listOf(lighten(base[0]), lighten(base[1]))
        } else listOf(base[0], base[1])
        val shape = RoundedCornerShape(12.dp)
        // The chip has a fixed size of 112 x 42 dp, so long labels are cut to one line with an
        // ellipsis. The border follows the same shape as the clip.
        Box(
            modifier = modifier
                .width(112.dp)
                .height(42.dp)
                .clip(shape)
                .background(Brush.linearGradient(colors))
                .then(if (selected) Modifier.border(2.dp, accentColor, shape) else Modifier)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = label,
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    /** Blends the color a quarter of the way towards white. */
    fun lighten(color: Color): Color =
        Color(ColorUtils.blendARGB(color.toArgb(), -1, 0.25f))

    /**
     * Returns the canonical gradient (or a palette fallback) for a backend category label.
     * Use [lightened] = true when the chip is selected.
     */
    fun gradientsFor(label: String, lightened: Boolean): List<Color> {
        val detail = findGradient(label)
        val base = listOf(detail.first, detail.second)
        return if (lightened) listOf(
            lighten(base[0]),
            lighten(base[1]),
        ) else base
    }

    /** Gradient from the palette by position. */
    fun gradientAt(index: Int, lightened: Boolean): List<Color> {
        // The index wraps around the palettes; for example, 10 gives entry 2. It must not be
        // negative, because a negative remainder is out of range for the list.
        val base = palettes[index % palettes.size]
        return if (lightened) listOf(
            lighten(base[0]),
            lighten(base[1]),
        ) else base
    }

    /**
     * Accents are replaced after lowercasing, so uppercase acute vowels match too. Other marks,
     * such as a tilde or diaeresis, stay. Trimming comes last, so spaces left around the removed
     * marker go.
     */
    fun findGradient(label: String): Pair<Color, Color> {
        // Normalize: lowercase, strip accents and the dropdown marker, trim
        val key = label.lowercase(Locale.ROOT)
            .replace('\u00e1', 'a')
            .replace('\u00e9', 'e')
            .replace('\u00ed', 'i')
            .replace('\u00f3', 'o')
            .replace('\u00fa', 'u')
            .replace("\u25be", "")
            .trim()
        // The fallback hashes the raw label, not the normalized key. Labels differing only in case
        // or accents can therefore get different palettes.
        return categoryGradients[key]?.let { it[0] to it[1] }
            ?: run {
                // Masking clears the sign bit, so the index is always 0..7. For example, a
                // hashCode of -1 becomes 2147483647, giving index 7.
                val colors = palettes[label.hashCode().and(0x7FFFFFFF) % palettes.size]
                colors[0] to colors[1]
            }
    }
}
