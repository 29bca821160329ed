/*
 * Draws a reseller's points card in Compose from a RevendedorPuntos value. PointsSection derives a
 * guide from the points-per-sol rate and the minimum payout. Inside one bordered card it stacks a
 * highlighted balance block, a heading with the rate, one CashoutPreview row per guide step, three
 * numbered StepItem explanations and a worked example. StepItem draws the circled number beside a
 * title and description.
 */
package app.password

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.leanback.transition.buildZoomLevels
import androidx.leanback.transition.formatThousands
import com.branodor.features.auth.data.model.RevendedorPuntos
import app.rewards.CashoutPreview

/**
 * Used for the balance header, the balance amount and the rate line. The leading FF in each of
 * these four values is the alpha byte, so all of them are fully opaque.
 */
val colorAccent = Color(0xFFFACC15)
/**
 * Fill of the outer card in PointsSection, drawn with 12.dp rounded corners.
 */
val colorSurface = Color(0xFF16162A)
/**
 * 1.dp border of the outer card, using the same 12.dp corner shape as its fill.
 */
val colorBorder = Color(0xFF2A2A4A)
/**
 * Description line color in StepItem; the titles use Color.White instead.
 */
val colorText = Color(0xFFD0D0DA)

/**
 * Takes no modifier, so the card always fills its parent's width. The balance and cobroMinimo are
 * shown in their plain string form, while point counts go through formatThousands.
 */
@Composable
fun PointsSection(p: RevendedorPuntos) {
            // guide is rebuilt from p.puntosPorSol and p.cobroMinimo every time this composable
            // runs. Its pointsPerSol feeds both the rate line and the worked example below, so the
            // two always agree.
            val guide = buildZoomLevels(p.puntosPorSol, p.cobroMinimo, null)
            // Background and border come before padding in the chain, so the fill reaches the card
            // edge and the 14.dp padding sits inside the border.
            Column(
                        modifier =
                                    Modifier.fillMaxWidth()
                                                .background(colorSurface, RoundedCornerShape(12.dp))
                                                .border(1.dp, colorBorder, RoundedCornerShape(12.dp))
                                                .padding(14.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                        // Hero: el saldo por puntos.
                        Column(
                                    modifier =
                                                Modifier.fillMaxWidth()
                                                            .background(Color(0xFF1E1A10), RoundedCornerShape(10.dp))
                                                            .border(1.dp, Color(0xFF6B5520), RoundedCornerShape(10.dp))
                                                            .padding(12.dp)
                        ) {
                                    // The balance block's Column has no spacedBy arrangement, so
                                    // these three texts sit directly under each other, unlike the
                                    // 10.dp-spaced rows of the outer card.
                                    Text(
                                                "⭐ Saldo por puntos",
                                                color = colorAccent,
                                                fontSize = 13.sp,
                                                fontWeight = FontWeight.Bold
                                    )
                                    // saldoSoles is interpolated as is, so it appears in its
                                    // default string form, without the grouping that
                                    // formatThousands gives point counts.
                                    Text(
                                                "S/ ${p.saldoSoles}",
                                                color = colorAccent,
                                                fontSize = 26.sp,
                                                fontWeight = FontWeight.ExtraBold
                                    )
                                    Text(
                                                "Se descuenta de tu próxima compra de créditos.",
                                                color = Color(0xFFC9B98A),
                                                fontSize = 12.sp
                                    )
                        }

                        // Guía de puntos.
                        Text(
                                    "Cómo funcionan los puntos de tus clientes",
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                        )
                        // pointsPerSol is the number of points worth S/ 1. The example further down
                        // shows pointsPerSol * 5 points for S/ 5, so with pointsPerSol 100 it reads
                        // 500 puntos. Both numbers go through formatThousands before display.
                        Text(
                                    "${formatThousands(guide.pointsPerSol)} puntos = S/ 1",
                                    color = colorAccent,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.ExtraBold
                        )
                        // Filas de la guía.
                        guide.steps.forEach { step -> CashoutPreview(step) }
                        // The step numbers are literal arguments, so adding or reordering a step
                        // means renumbering the others by hand. These rows always follow every
                        // CashoutPreview row.
                        StepItem(1, "Quién participa", "Solo tus clientes con cuenta Personal, Dúo o Familiar y el plan al día. Las cuentas gratis no ganan puntos.")
                        StepItem(2, "Tu cliente renueva contigo usando puntos", "Le descuentas lo que paga con puntos y te lo devolvemos como Saldo por puntos para tu próxima compra de créditos. Tu ganancia no cambia.")
                        // This is the only step text with a live value: the minimum payout comes
                        // from p.cobroMinimo, the same value passed to buildZoomLevels above.
                        StepItem(3, "O los cobra por Yape", "Desde S/ ${p.cobroMinimo}. Ese pago lo hace Orbitel: a ti no te cuesta nada.")

                        // Ejemplo
                        Text(
                                    "Ejemplo: si tu cliente usa ${formatThousands(guide.pointsPerSol * 5)} puntos (S/ 5) al renovar, le cobras S/ 5 menos y tu Saldo por puntos sube S/ 5, que se descuenta de tu siguiente compra de créditos.",
                                    color = Color(0xFFE8DDB8),
                                    fontSize = 13.sp,
                                    modifier =
                                                Modifier.fillMaxWidth()
                                                            .background(Color(0xFF1E1A10), RoundedCornerShape(10.dp))
                                                            .border(1.dp, Color(0xFF6B5520), RoundedCornerShape(10.dp))
                                                            .padding(12.dp)
                        )
            }
}

/**
 * Draws one numbered explanation row: a circled number at the left, and a title over a description
 * filling the rest of the width. Any Int works for n, since it is shown with toString.
 */
@Composable
fun StepItem(n: Int, t: String, d: String) {
            // Top alignment keeps the badge level with the title when the description wraps onto
            // several lines.
            Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
            ) {
                        // Fixed 28.dp circle, with the number centered inside by contentAlignment.
                        Box(
                                    modifier =
                                                Modifier.size(28.dp)
                                                            .background(
                                                                        Color(0xFFE50914),
                                                                        shape = androidx.compose.foundation.shape.CircleShape
                                                            ),
                                    contentAlignment = Alignment.Center
                        ) {
                                    Text(
                                                n.toString(),
                                                color = Color.White,
                                                fontWeight = FontWeight.ExtraBold,
                                                fontSize = 14.sp
                                    )
                        }
                        // weight(1f) gives this column all the width left after the badge and the
                        // 12.dp gap, so long text wraps instead of pushing the row past its
                        // parent.
                        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                                    Text(t, color = Color.White, fontWeight = FontWeight.Bold, fontSize = 14.sp)
                                    Text(d, color = colorText, fontSize = 13.sp)
                        }
            }
}
