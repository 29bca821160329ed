package app.rewards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto

/**
 * The Yape cash-out card's pieces that RewardsContent.kt and ButtonTextLambda.kt name and that exist nowhere, written
 * from those callers: their colours (packed longs, the form the Compose compat calls take), the form's text field and
 * the confirm dialog's text.
 */
object RewardColors {
    @JvmField val neutral: Long = ColorMuted.packed()
    @JvmField val secondaryText: Long = Color(0xFFD1D1DA).packed()
    @JvmField val accentText: Long = ColorPositive.packed()
}

val PendingColor: Long = ColorLight.packed()
val AccentColor: Long = ColorPositive.packed()
val ErrorColor: Long = ColorNegative.packed()
val MutedTextColor: Long = ColorMuted.packed()
val DialogColor: Long = ColorCardSurface.packed()

private fun Color.packed(): Long = value.toLong()

/**
 * The cash-out form's field as RewardsContent calls it with its composer: [label] over [value]; [keyboard] 3 asks for
 * numbers and 4 for a phone number; the default bits of [defaults] are 8 (keyboard) and 16 (enabled).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SectionCard(value: String, onValueChange: (String) -> Unit, label: String, keyboard: Int, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
    val type = when (if (defaults and 8 != 0) 0 else keyboard) { 3 -> KeyboardType.Number; 4 -> KeyboardType.Phone; else -> KeyboardType.Text }
    val field: @Composable () -> Unit = {
        OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth(), enabled = defaults and 16 != 0 || enabled,
            label = { Text(label) }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = type))
    }
    (field as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The confirm dialog's text: the points the charge takes and the Yape it goes to. */
class SheetFooter(
    val soles: Int,
    val estado: RecompensasEstadoDto,
    val numeroState: MutableState<String>,
    val nombreState: MutableState<String>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val text: @Composable () -> Unit = {
            Text("Se descontar\u00e1n ${soles * estado.puntosPorSol} puntos y te enviaremos S/ $soles al Yape " +
                "${numeroState.value} de ${nombreState.value.trim()}.", fontSize = 14.sp)
        }
        (text as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
