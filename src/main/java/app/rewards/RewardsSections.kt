package app.rewards

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.leanback.transition.formatThousands
import com.branodor.core.network.api.dto.recompensas.MovimientoPuntosDto
import com.branodor.core.network.api.dto.recompensas.PuntosPerfilDto
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto
import com.branodor.core.network.api.dto.recompensas.ReferidoDto
import kotlin.math.min
import plan.GuidePoints
import plan.PlanViewModel
import plan.SyncPlansTask

// The section bodies RewardsScreenKt.kt calls by name. Where a decompiled lambda beside it holds one
// (RewardsBalanceContent, RewardsHistoryContent), it is invoked with the composer.

@Composable
fun UnavailableContent(dto: RecompensasEstadoDto) { RewardsBalanceContent(dto, 0).invoke(currentComposer, 0) }

@Composable
fun BalanceContent(dto: RecompensasEstadoDto) { RewardsBalanceContent(dto, 1).invoke(currentComposer, 0) }

/**
 * The join card's body, written from RewardsContentLambda's variant 1 (out of the build: its button labels are
 * RewardsTextLambdas, which is missing; the labels here are ButtonTextLambda.kt's): the rules, the conditions, the
 * acceptance box and the join button.
 */
@Composable
fun EarnByAdsContent(dto: RecompensasEstadoDto, enviando: Boolean, onUnirse: () -> Unit, expanded: MutableState<Boolean>) {
    val minutos = dto.minutosPorPunto
    Text("Cada " + (if (minutos == Math.floor(minutos)) minutos.toInt().toString() else String.format("%.1f", minutos)) +
        " minutos que ves suman 1 punto. ${dto.puntosPorSol} puntos = S/ 1. Usa tus soles para pagar tu plan o c\u00f3bralos por Yape.",
        color = Color.White, fontSize = 14.sp)
    dto.temporada?.let { Text("Temporada: $it", color = ColorSuccess, fontSize = 13.sp) }
    Text("Condiciones", color = ColorMuted, fontSize = 13.sp, fontWeight = FontWeight.Bold)
    Box(Modifier.fillMaxWidth().heightIn(max = 260.dp).background(ColorCardSurface, RoundedCornerShape(8.dp))
        .border(1.dp, ColorAccent, RoundedCornerShape(8.dp)).padding(10.dp)) {
        Text(dto.condicionesTexto ?: "", Modifier.verticalScroll(rememberScrollState()), color = Color(0xFFD1D1DA), fontSize = 13.sp)
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(expanded.value, { expanded.value = it })
        Text("Le\u00ed y acepto las condiciones", color = Color.White, fontSize = 14.sp)
    }
    // Continuing requires accepting the conditions.
    Button(onUnirse, Modifier.fillMaxWidth(), enabled = expanded.value && !enviando,
        colors = ButtonDefaults.buttonColors(containerColor = ColorSuccess, contentColor = Color.White)) {
        Text("\u2b50 Unirme")
    }
}

/**
 * The referral card's body, written from RewardsContentLambda's variant 0 (out of the build, as above): the
 * reward text, the counts, each profile's code with copy and share (ReferralActions), who referred this
 * account, and the code entry while one may still be set (CodeSaveAction).
 */
@Composable
fun ReferralContent(referido: ReferidoDto, context: Context, viewModel: PlanViewModel, enviando: Boolean) {
    Text("Cuando tu amigo pague su primer mes, ganas S/ 3 a S/ 5 seg\u00fan su plan, y S/ 1 cada mes que siga. \u00c9l recibe S/ 2 de bienvenida.",
        color = Color.White, fontSize = 13.sp)
    if (referido.recomendados > 0 || referido.pendientesPago > 0) {
        Text("Recomendados que ya pagaron: ${referido.recomendados} \u00b7 por pagar: ${referido.pendientesPago}", color = ColorSuccess, fontSize = 13.sp)
    }
    for (codigo in referido.codigos ?: emptyList()) {
        Row(Modifier.fillMaxWidth().background(ColorCardSurface, RoundedCornerShape(8.dp)).padding(10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(codigo.perfil, color = ColorMuted, fontSize = 12.sp)
                Text(codigo.codigo, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            }
            TextButton(remember(context, codigo) { ReferralActions(context, codigo, 0) }) { Text("Copiar") }
            TextButton(remember(context, codigo) { ReferralActions(context, codigo, 1) }) { Text("Compartir") }
        }
    }
    referido.referidoPor?.let { Text("Te recomend\u00f3: $it", color = ColorMuted, fontSize = 12.sp) }
    // The code entry exists only while a referrer code may still be set.
    if (referido.puedePonerCodigo) {
        val codeState = remember { mutableStateOf<Any?>("") }
        Text("\u00bfAlguien te recomend\u00f3? Pon su c\u00f3digo antes de tu primer pago:", color = ColorMuted, fontSize = 12.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { EditableField(codeState.value as String, { codeState.value = it }, "C\u00f3digo") }
            Spacer(Modifier.width(8.dp))
            // The code can be sent once it has at least 4 characters.
            Button(remember(viewModel) { CodeSaveAction(viewModel, codeState, 0) }, enabled = !enviando && (codeState.value as String).length >= 4) {
                Text("Guardar")
            }
        }
    }
}

@Composable
fun MovementRow(movimiento: MovimientoPuntosDto) { RewardsHistoryContent(0, listOf(movimiento)).invoke(currentComposer, 0) }

@Composable
fun ProfileRow(perfil: PuntosPerfilDto) { RewardsHistoryContent(1, listOf(perfil)).invoke(currentComposer, 0) }

/**
 * Written from ScreenContentLambda 11/12 (the grab-bag app/livetv/ScreenContentLambda.java, out of the build): the
 * title and the back icon are RewardsLabelLambda's.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { RewardsLabelLambda.pointsLabel.invoke(currentComposer, 0) },
        navigationIcon = { IconButton(onClick = onBack) { RewardsLabelLambda.backButton.invoke(currentComposer, 0) } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = ColorSuccess)
    )
}

/** The points guide, written from the TV rewards screen's buildPointsGuide (app/drawable/RewardsFragment.kt). */
@Composable
fun PointsConversionContent(conversion: GuidePoints, saldo: Int?) {
    Text("Gu\u00eda de cobros", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    Text(formatThousands(conversion.pointsPerSol) + " puntos = S/ 1", color = ColorLight, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    conversion.steps.getOrNull(conversion.nextStep)?.let {
        Text("Te faltan ${formatThousands(conversion.remaining)} pts para llegar a S/ ${it.soles}", color = ColorMuted, fontSize = 13.sp)
    }
    conversion.steps.forEachIndexed { i, step ->
        if (i == conversion.nextStep) {
            Text("\u25bc T\u00da EST\u00c1S AQU\u00cd \u00b7 ${formatThousands(saldo ?: 0)} PTS", color = ColorLight, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
        CashoutPreview(step)
    }
}

/**
 * Split out of the grab-bag app/ui/compat/MainScreenContent.kt (its switchIndex 1, out of the build): the reseller
 * client's renewal discount. Its RewardsActions reserve/cancel are the TV screen's SyncPlansTask calls.
 */
@Composable
fun RenewalMessageContent(dto: RecompensasEstadoDto, busy: Boolean, viewModel: PlanViewModel) {
    // An existing reservation blocks a new one, so only cancelling is offered.
    if (dto.canjeReservado > 0) {
        Text("Tienes S/ ${dto.canjeReservado} reservados. Tu revendedor te los descuenta al renovar.", color = ColorLight, fontSize = 14.sp)
        OutlinedButton(
            onClick = { viewModel.launchAction(SyncPlansTask(viewModel, 0)::run, "Reserva anulada: tus puntos volvieron.") },
            modifier = Modifier.fillMaxWidth(),
            enabled = !busy,
            content = CancelReservationLabel,
        )
    } else {
        // The reservable amount is capped at the lower of balance and plan price.
        val cartera = min(dto.saldoSoles, dto.precioPlan)
        if (cartera < 1) {
            Text("Cuando tengas al menos S/ 1 podr\u00e1s reservarlo para tu pr\u00f3xima renovaci\u00f3n.", color = ColorMuted, fontSize = 13.sp)
        } else {
            val amountText = remember { mutableStateOf(cartera.toString()) }
            Text("Reserva hasta S/ $cartera y tu revendedor te cobra menos.", color = ColorMuted, fontSize = 13.sp)
            EditableField(amountText.value, { amountText.value = it }, "Soles a reservar", KeyboardType.Number)
            // Empty or non-numeric input becomes 0, which keeps the button disabled.
            val amount = amountText.value.toIntOrNull() ?: 0
            Button(
                onClick = { viewModel.launchAction(SyncPlansTask(viewModel, amount)::run, "S/ $amount reservados para tu renovaci\u00f3n.") },
                modifier = Modifier.fillMaxWidth(),
                enabled = !busy && amount in 1..cartera,
                colors = ButtonDefaults.buttonColors(containerColor = ColorLight),
            ) {
                Text("Reservar S/ $amount", color = Color.Black, fontWeight = FontWeight.Bold)
            }
        }
    }
}

val CancelReservationLabel: @Composable RowScope.() -> Unit = { Text("Anular reserva") }

/** The Yape cash-out card's body: RewardsContent.kt's last charge's status, form and confirm dialog. */
@Composable
fun YapeCollectContent(
    estado: RecompensasEstadoDto, numeroState: MutableState<String>, yapeRegistrado: Boolean, nombreState: MutableState<String>,
    sending: Boolean, solesState: MutableState<String>, showConfirm: MutableState<Boolean>, viewModel: PlanViewModel
) {
    RewardsContent(estado, numeroState, yapeRegistrado, nombreState, sending, solesState, showConfirm, viewModel).invoke(currentComposer, 0)
}
