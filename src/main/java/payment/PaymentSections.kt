package payment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.rewards.ColorAccent
import app.rewards.ColorCardSurface
import app.rewards.ColorLight
import app.rewards.ColorMuted
import app.rewards.EditableField
import com.branodor.core.network.api.dto.recompensas.PagoInfoDto

// The pay screen's sections, split out of the R8 grab-bags that hold them (all out of the build). The grab-bags'
// ColorAccent and ColorBorder are RewardsScreenKt.kt's ColorLight and ColorAccent.

/**
 * The Yape account: app/home/ui/RewardsContentLambda.kt's kind 17; its copy action is app/music/ui/ActionRunner.kt's
 * kind 12 (its label, RewardsComposables.yapeButtonContent, is missing).
 */
@Composable
fun YapeAccount(context: Context, pago: PagoInfoDto) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(pago.yape.numero, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(pago.yape.titular, color = ColorMuted, fontSize = 13.sp)
        }
        TextButton(onClick = {
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Yape", pago.yape.numero))
            Toast.makeText(context, "Copiado", 0).show()
        }) { Text("Copiar") }
    }
}

/**
 * The plans and their prices: RewardsContentLambda.kt's kind 16; a card's click (ActionRunner.kt's kind 11) makes its
 * plan the chosen one.
 */
@Composable
fun PlanChoice(pago: PagoInfoDto, planState: MutableState<Any?>) {
    for (dto1 in pago.planes) {
        val selected = dto1.plan == (planState.value as String)
        val shape = RoundedCornerShape(10.dp)
        Row(
            Modifier.fillMaxWidth()
                .background(if (selected) Color(0xFF2A1F4A) else ColorCardSurface, shape)
                .border(if (selected) 2.dp else 1.dp, if (selected) ColorLight else ColorAccent, shape)
                .clickable { planState.value = dto1.plan }
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(dto1.nombre, Modifier.weight(1f), color = Color.White, fontSize = 15.sp)
            Text("S/ " + dto1.precio, color = if (selected) ColorLight else Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
    if (pago.alquilerTvbox > 0) {
        Text("+ S/ " + pago.alquilerTvbox + " de alquiler de la TV Box", color = ColorMuted, fontSize = 12.sp)
    }
}

/**
 * The operation number and the optional capture: app/accounts/ContentLambda.kt's index 8 (its field is RewardsUi's
 * LabeledTextField, EditableField here); the capture is picked with androidx/lifecycle/W_2.java's kind 12 (an image
 * from the photo picker). The button's label (StateTextLambda 2) is missing.
 */
@Composable
fun OperationFields(capturaState: MutableState<Any?>, operacionState: MutableState<Any?>) {
    EditableField(operacionState.value as String, { operacionState.value = it }, "N.\u00ba de operaci\u00f3n (sale en tu Yape)", KeyboardType.Number)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        capturaState.value = uri
    }
    Button(onClick = { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
        modifier = Modifier.fillMaxWidth()) {
        Text(if (capturaState.value == null) "Adjuntar captura (opcional)" else "Captura adjunta")
    }
}
