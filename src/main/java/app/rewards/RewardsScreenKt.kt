/*
 * Builds the rewards screen in Compose from the state held by PlanViewModel. RewardsScreen
 * collects that state, asks for one refresh on entry, shows any pending notice as a toast and then
 * clears it. It draws the content only once state.estado is non-null. RewardsContent uses the
 * flags in RecompensasEstadoDto to choose among three layouts. Each section wraps its body in
 * SectionCard and takes its colours from the shared constants at the end.
 */
@file:JvmName("RewardsScreenKt")

package app.rewards

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import androidx.leanback.transition.buildZoomLevels
import androidx.leanback.transition.formatThousands
import androidx.lifecycle.viewmodel.compose.viewModel
import com.branodor.core.network.api.dto.recompensas.MovimientoPuntosDto
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto
import plan.PlanViewModel
import plan.StepGuide

@Composable
fun RewardsScreen(
    onBack: () -> Unit,
    onPagar: () -> Unit,
    viewModel: PlanViewModel = viewModel()
) {
    // collectAsState turns the view model's flow into Compose state, so every new emission
    // recomposes the screen.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // A Unit key makes this effect run once when the screen enters composition, not on each
    // recomposition, so refresh is requested one time per visit.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    // Shows each new message from the state once
    LaunchedEffect(state.aviso) {
        val mensaje = state.aviso
        // When aviso is null, which includes the first run before any notice exists, nothing is
        // shown.
        if (mensaje != null) {
            Toast.makeText(context, mensaje, Toast.LENGTH_SHORT).show()
            // The effect restarts only when aviso changes, so the same text set twice in a row
            // gives one toast unless the notice is cleared in between.
            viewModel.clearNotice()
        }
    }
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        topBar = { TopBar(onBack) },
        containerColor = ColorSuccess
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // Copying to a local value lets the null check smart-cast; while it is null, the
            // scaffold shows only its top bar.
            val estado = state.estado
            if (estado != null) {
                // onPagar is passed as RewardsContent's onBack, which is the callback the Pagar
                // button invokes.
                RewardsContent(estado, state.enviando, viewModel, onPagar)
            }
        }
    }
}

@Composable
fun EditableField(
    valor: String,
    alCambiar: (String) -> Unit,
    etiqueta: String,
    capacity: KeyboardType = KeyboardType.Text,
    enabled: Boolean = true
) {
    // Always single-line; capacity only picks the soft keyboard type, and a disabled field shows
    // its text in ColorMuted.
    OutlinedTextField(
        value = valor,
        onValueChange = alCambiar,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(etiqueta) },
        keyboardOptions = KeyboardOptions(keyboardType = capacity),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            disabledTextColor = ColorMuted,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedBorderColor = ColorLight,
            unfocusedBorderColor = ColorAccent,
            focusedLabelColor = ColorLight,
            unfocusedLabelColor = ColorMuted
        )
    )
}

@Composable
fun RewardsContent(dto: RecompensasEstadoDto, enviando: Boolean, viewModel: PlanViewModel, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState(), true)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // The Pagar button appears only for customers who are not resellers, above whichever
        // layout follows.
        if (!dto.esClienteRevendedor) {
            Button(
                onClick = onBack,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF7C3AED))
            ) {
                Text("Pagar")
            }
        }
        // Layouts: disponible false shows the unavailable card plus referrals; disponible true and
        // unido false shows the ads offer with the join action and conversion info with no
        // balance; both true shows the balance, conversion info, profiles, a reseller discount or
        // Yape card, referrals and movements. ReferralSection is in all three branches.
        if (!dto.disponible) {
            SectionCard("BranoDor Recompensas") { UnavailableContent(dto) }
            ReferralSection(dto, enviando, viewModel)
        } else if (!dto.unido) {
            EarnByAdsSection(dto, enviando, { viewModel.unirse() })
            // A null balance is passed because a user who has not joined has no saldo to compare
            // against the steps.
            PointsConversionInfo(dto, null)
            ReferralSection(dto, enviando, viewModel)
        } else {
            BalanceSection(dto)
            PointsConversionInfo(dto, dto.saldo)
            ProfilesSection(dto)
            if (dto.esClienteRevendedor) {
                DiscountBanner(dto, enviando, viewModel)
            } else {
                YapeCollectCard(dto, enviando, viewModel)
            }
            ReferralSection(dto, enviando, viewModel)
            // A null movement list is treated as empty, and MovementsSection then draws nothing.
            MovementsSection(dto.movimientos ?: emptyList())
        }
    }
}

@Composable
fun DiscountBanner(dto: RecompensasEstadoDto, enviando: Boolean, viewModel: PlanViewModel) {
    SectionCard("\ud83c\udf9f Descuento en tu renovaci\u00f3n") {
        RenewalMessageContent(dto, enviando, viewModel)
    }
}

@Composable
fun YapeCollectCard(dto: RecompensasEstadoDto, enviando: Boolean, viewModel: PlanViewModel) {
    // This value is not keyed, so a typed message survives changes to the dto.
    val mensaje = remember { mutableStateOf("") }
    // Keyed on the server value, so local edits survive recomposition, but a new yapeCobroNumero
    // from the server resets the field; null becomes an empty string.
    val numero = remember(dto.yapeCobroNumero) { mutableStateOf(dto.yapeCobroNumero ?: "") }
    val nombre = remember(dto.yapeCobroNombre) { mutableStateOf(dto.yapeCobroNombre ?: "") }
    // sending is local to this card and separate from the screen-wide enviando flag passed in.
    val sending = remember { mutableStateOf(false) }
    // Both a null and a blank stored number count as not configured.
    val yaConfigurado = !dto.yapeCobroNumero.isNullOrBlank()
    SectionCard("\ud83d\udcb8 Cobrar por Yape") {
        YapeCollectContent(dto, numero, yaConfigurado, nombre, enviando, mensaje, sending, viewModel)
    }
}

@Composable
fun BalanceSection(dto: RecompensasEstadoDto) {
    SectionCard(null) { BalanceContent(dto) }
}

@Composable
fun ActionCard(message: String, alPulsar: () -> Unit) {
    // Fills the available space and centres the message above a Reintentar button that calls
    // alPulsar.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(message, color = Color.White, fontSize = 15.sp)
        Spacer(Modifier.height(12.dp))
        Button(onClick = alPulsar) {
            Text("Reintentar")
        }
    }
}

@Composable
fun PointsConversionInfo(dto: RecompensasEstadoDto, saldo: Int?) {
    // The conversion steps are rebuilt on each recomposition from the points-per-sol rate, the
    // minimum cashout and the balance, which may be null.
    val conversion = buildZoomLevels(dto.puntosPorSol, dto.cobroMinimo, saldo)
    SectionCard(null) { PointsConversionContent(conversion, saldo) }
}

// Turns an ISO date (yyyy-MM-dd...) into dd/MM/yyyy; anything else is returned unchanged
fun formatIsoDate(iso: String): String {
    // Example: "aaaa-bb-cc-rest" is cut to "aaaa-bb-cc", split into three parts and returned as
    // "cc/bb/aaaa". Only the number of hyphens in the first ten characters is checked, so "a-b-c"
    // also becomes "c/b/a", while "12345" gives one part and is returned as is.
    val partes = iso.take(10).split("-")
    return if (partes.size == 3) partes[2] + "/" + partes[1] + "/" + partes[0] else iso
}

@Composable
fun StatusBadge(text: String, background: Color, textColor: Color) {
    Text(
        text,
        modifier = Modifier
            .background(background, RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = textColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun CashoutPreview(esc: StepGuide) {
    val shape = RoundedCornerShape(10.dp)
    // A reached step gets a green fill, a green border and the "Ya lo tienes" badge. That case
    // wins over isMinimum, so the minimum badge shows only on steps not yet reached.
    val yaLoTiene = esc.reached
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (yaLoTiene) Color(0xFF10241A) else ColorSuccess, shape)
            .border(1.dp, if (yaLoTiene) Color(0xFF2E7D4F) else ColorAccent, shape)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(formatThousands(esc.points) + " puntos", color = ColorLight, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // The weighted arrow takes all the spare width, which pushes the soles amount to the
            // right edge.
            Text("  \u2192", modifier = Modifier.weight(1f), color = ColorMuted, fontSize = 16.sp)
            Text("S/ " + esc.soles, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        if (yaLoTiene) {
            StatusBadge("\u2713 Ya lo tienes", Color(0xFF12351F), Color(0xFF6BE39A))
        } else if (esc.isMinimum) {
            StatusBadge("M\u00ednimo para cobrar por Yape", Color(0xFF3A1013), Color(0xFFFF8A91))
        }
    }
}

@Composable
fun SectionCard(s: String?, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorCardSurface, RoundedCornerShape(12.dp))
            .border(1.dp, ColorAccent, RoundedCornerShape(12.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null title draws no header, so the card holds only its content.
        if (s != null) {
            Text(s, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
        content()
    }
}

@Composable
fun EarnByAdsSection(dto: RecompensasEstadoDto, enviando: Boolean, onUnirse: () -> Unit) {
    // Remembered here and passed down as MutableState, so the expanded or collapsed choice
    // survives recomposition of the content.
    val expanded = remember { mutableStateOf(false) }
    SectionCard("Gana dinero viendo BranoDor") {
        EarnByAdsContent(dto, enviando, onUnirse, expanded)
    }
}

@Composable
fun MovementsSection(list: List<MovimientoPuntosDto>) {
    // Returning before SectionCard means an empty list draws no card at all, not even the
    // Movimientos title.
    if (list.isEmpty()) return
    SectionCard("Movimientos") {
        list.forEach { MovementRow(it) }
    }
}

@Composable
fun ProfilesSection(dto: RecompensasEstadoDto) {
    val perfiles = dto.perfiles ?: emptyList()
    if (perfiles.isEmpty()) return
    SectionCard("Lo que aporta cada perfil") {
        perfiles.forEach { ProfileRow(it) }
    }
}

@Composable
fun ReferralSection(dto: RecompensasEstadoDto, enviando: Boolean, viewModel: PlanViewModel) {
    // Without referral data, the elvis return leaves the section out completely.
    val referido = dto.referido ?: return
    val context = LocalContext.current
    SectionCard("\ud83e\udd1d Recomienda y gana") {
        ReferralContent(referido, context, viewModel, enviando)
    }
}

const val NONE = 0

val ColorCardSurface: Color = Color(0xFF16162A)

/**
 * Used as the border of every SectionCard, the unfocused field border and the border of a step not
 * yet reached.
 */
val ColorAccent: Color = Color(0xFF2A2A4A)

@get:JvmName("getColorLight")
val ColorLight: Color = Color(0xFFFACC15)

@get:JvmName("getColorMuted")
val ColorMuted: Color = Color(0xFF9A9AAA)

/**
 * Used both as the Scaffold container colour and as the fill of a cashout step not yet reached.
 */
val ColorSuccess: Color = Color(0xFF0A0A0F)

@get:JvmName("getColorNegative")
val ColorNegative: Color = Color(0xFFE50914)

@get:JvmName("getColorPositive")
val ColorPositive: Color = Color(0xFF22C55E)
