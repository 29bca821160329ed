/*
 * Composable tier labels and a crown marker. TierBadge builds the label from two flags and passes
 * that same text to tierColors, which returns the two gradient stops painted behind it. tierColors
 * matches substrings of the uppercased text in a fixed order, so the first matching branch wins.
 * Text that matches none gets the blue pair also used for "RECI" and "AGREGADO".
 */
package app.premium

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Badges de tier (GRATIS / PREMIUM / MIXTO) y corona premium.
 */

val LocalCompactPremium = staticCompositionLocalOf { false }


/** Píldora de tier (GRATIS / PREMIUM / MIXTO) con degradado según la etiqueta. */
@Composable
fun TierBadge(premium: Boolean, mixed: Boolean = false, modifier: Modifier = Modifier) {
    // premium is checked first, so premium = true with mixed = true still shows "PREMIUM".
    val tier = when {
        premium -> "PREMIUM"
        mixed -> "MIXTO"
        else -> "GRATIS"
    }
    val shape = RoundedCornerShape(6.dp)

    // Degradado por badge: cada etiqueta tiene sus colores.
    val (cStart, cEnd) = tierColors(tier)

    // Modifier order matters here. clip comes before background so the gradient gets the rounded
    // corners, and padding comes after it so the 3 dp sits inside the colored area.
    Text(
        text = tier,
        color = Color.Black,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.sp,
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(brush = Brush.linearGradient(listOf(cStart, cEnd)))
            .padding(vertical = 3.dp),
    )
}

/** Corona dorada chiquita sobre fondo oscuro con borde. */
@Composable
fun CrownBadge(modifier: Modifier) {
    // The background and the border use the same 6 dp shape, so the outline follows the rounded
    // fill.
    Box(
        modifier = modifier
            .background(Color(0xB80A0A0F), RoundedCornerShape(6.dp))
            .border(1.dp, Color(0x8CFFC107), RoundedCornerShape(6.dp))
            .padding(horizontal = 5.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = "\ud83d\udc51", fontSize = 12.sp)
    }
}


/** Paleta de degradados para badges según el texto de la etiqueta. */
fun tierColors(texto: String): List<Color> {
    // Uppercasing makes matching case-insensitive. "Película nueva" becomes "PELÍCULA NUEVA",
    // which fails the earlier checks and stops at the PELÍCULA branch before it reaches NUEVA.
    val t = texto.uppercase()
    return when {
        t.contains("PREMIUM") -> listOf(Color(0xFFF5C542), Color(0xFF8A5A00))
        t.contains("MIXTO") -> listOf(Color(0xFFA78BFA), Color(0xFF6D28D9))
        t.contains("GRATIS") -> listOf(Color(0xFF34D399), Color(0xFF059669))
        t.contains("EN VIVO") -> listOf(Color(0xFFF87171), Color(0xFF991B1B))
        t.contains("RECI") || t.contains("AGREGADO") -> listOf(Color(0xFF38BDF8), Color(0xFF075985))
        t.contains("TEMPORADA") -> listOf(Color(0xFFC084FC), Color(0xFF6B21A8))
        t.contains("PELICULA") || t.contains("PEL\u00cdCULA") -> listOf(Color(0xFFFB7185), Color(0xFF9F1239))
        t.contains("NUEVA") || t.contains("NUEVO") -> listOf(Color(0xFF2DD4BF), Color(0xFF0F766E))
        else -> listOf(Color(0xFF38BDF8), Color(0xFF075985))
    }
}
