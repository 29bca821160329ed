/*
 * Draws one of five unrelated Compose layouts from a single class, chosen by switchIndex: an
 * update notice with download progress, a rewards reservation panel, a paid-plan picker with a
 * contact field, a search back button, or the player error and controls layer. The three generic
 * fields carry different types in each branch, and invoke() casts them back per case. A caller
 * must build the instance with the types that its switchIndex expects; otherwise a cast fails at
 * runtime with ClassCastException. State that the user edits is written into MutableState objects
 * or action callbacks supplied by the caller.
 */
package app.ui.compat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.leanback.widget.V_2
import app.feedback.SearchBackIcon
import app.feedback.SearchViewModel
import app.password.ContactLabel
import app.password.ContactPlaceholder
import app.password.MutedTextColor
import app.password.PlanTypeOption
import app.password.contactFieldColors
import app.password.paidPlanOptions
import app.player.controls.PlayerControls
import app.player.ui.PlayerErrorContent
import app.rewards.CancelReservationLabel
import app.rewards.ReserveButtonLabel
import app.rewards.RewardsAccentColor
import app.rewards.RewardsMutedColor
import app.rewards.RewardsTextField
import app.rewards.RewardsActions
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto
import com.branodor.features.player.ui.mobile.PlayerActivity
import kotlin.math.min

/**
 * Composable content shared by several screens; [switchIndex] selects which one is drawn.
 */
class MainScreenContent(
    private val flag: Boolean,
    private val content: Any?,
    private val state: Any?,
    private val switchIndex: Int,
) {
    /**
     * Takes the same four values with content first and flag second, then forwards them to the
     * primary constructor in its order.
     */
    constructor(content: Any?, flag: Boolean, state: Any?, switchIndex: Int) :
        this(flag, content, state, switchIndex)

    /**
     * The suppression covers the casts to generic types, such as MutableState<String> and () ->
     * Unit, whose type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (switchIndex) {
        0 -> {
            // Branch 0 expects content to be UpdateInfo, flag to mean a download is running, and
            // state to be a percentage Int.
            val update = content as UpdateInfo
            val p = flag
            val progress = state as Int
            Column {
                Text("Versión ${update.versionName}")
                if (!update.notas.isBlank()) {
                    Text(update.notas, Modifier.padding(top = 8.dp))
                }
                if (p) {
                    // The percentage is mapped to a fraction, so 45 becomes 0.45 on the bar.
                    LinearProgressIndicator(
                        progress = { progress / 100f },
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    )
                    Text(
                        "Descargando… $progress%",
                        Modifier.padding(top = 4.dp),
                    )
                }
            }
        }

        1 -> {
            // Branch 1 expects content to be the rewards DTO and state to be a RewardsActions;
            // while flag is true, both buttons are disabled.
            val dto = content as RecompensasEstadoDto
            val busy = flag
            val onCangearSaldo = state as RewardsActions
            // An existing reservation offers only cancellation; a new amount can be entered only
            // when nothing is reserved.
            if (dto.canjeReservado > 0) {
                Text(
                    "Tienes S/ ${dto.canjeReservado} reservados. Tu revendedor te los descuenta al renovar.",
                    color = RewardsAccentColor,
                    fontSize = 14.sp,
                )
                OutlinedButton(
                    onClick = { onCangearSaldo.cancelReservation() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !busy,
                    content = CancelReservationLabel,
                )
            } else {
                // The largest amount allowed is the smaller of the balance and the plan price, so
                // a balance of 25 against a price of 16 gives 16.
                val cartera = min(dto.saldoSoles, dto.precioPlan)
                if (cartera < 1) {
                    Text(
                        "Cuando tengas al menos S/ 1 podrás reservarlo para tu próxima renovación.",
                        color = RewardsMutedColor,
                        fontSize = 13.sp,
                    )
                } else {
                    // The field starts filled with that maximum, and edits are kept across
                    // recompositions.
                    val amountText = remember { mutableStateOf(cartera.toString()) }
                    Text(
                        "Reserva hasta S/ $cartera y tu revendedor te cobra menos.",
                        color = RewardsMutedColor,
                        fontSize = 13.sp,
                    )
                    RewardsTextField(
                        amountText.value,
                        { amountText.value = it },
                        "Soles a reservar",
                        KeyboardType.Number,
                    )
                    // Blank or non-numeric input parses to 0, which keeps the button disabled.
                    val amount = amountText.value.toIntOrNull() ?: 0
                    // The button is enabled only for whole amounts from 1 to the maximum, so with
                    // a maximum of 16, "20" and "0" are both rejected.
                    Button(
                        onClick = { onCangearSaldo.reserve(amount) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy && amount in 1..cartera,
                        colors = ButtonDefaults.buttonColors(containerColor = RewardsAccentColor),
                    ) {
                        ReserveButtonLabel(amount)
                    }
                }
            }
        }

        2 -> {
            // Branch 2 expects content and state to be MutableState<String> objects held by the
            // caller; typing into the field or picking a plan writes straight into them.
            val contact = content as MutableState<String>
            val requiresContact = flag
            val selectedType = state as MutableState<String>
            Column {
                Text(
                    "Consume 1 crédito de su tipo (Personal S/10 · Duo S/13 · Familiar S/16). La cuenta conserva usuario, perfiles y favoritos.",
                    color = MutedTextColor,
                    fontSize = 12.sp,
                )
                Spacer(Modifier.height(10.dp))
                // Each option is an id and label pair, and an option shows as selected when its id
                // equals the stored selection.
                for ((id, label) in paidPlanOptions) {
                    val selected = selectedType.value == id
                    PlanTypeOption(label, selected, { selectedType.value = id })
                }
                // The contact field and its warning appear only when flag is true.
                if (requiresContact) {
                    Spacer(Modifier.height(10.dp))
                    OutlinedTextField(
                        value = contact.value,
                        onValueChange = { contact.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = ContactLabel,
                        placeholder = ContactPlaceholder,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        colors = contactFieldColors(),
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Sin contacto no se puede activar: es la vía de recuperación del cliente.",
                        color = MutedTextColor,
                        fontSize = 11.sp,
                    )
                }
            }
        }

        3 -> {
            val searchActive = flag
            // Branch 3 expects content to be the SearchViewModel and state to be a no-argument
            // callback.
            val searchViewModel = content as SearchViewModel
            val onBack = state as () -> Unit
            // While search is active, pressing back closes the search and does not call onBack.
            IconButton(
                onClick = { if (searchActive) searchViewModel.closeSearch() else onBack() },
                content = SearchBackIcon,
            )
        }

        else -> {
            // Every other switchIndex, negative values included, lands here; state must be a
            // MutableState<Boolean> and content the PlayerActivity.
            val stateToShow = state as MutableState<Boolean>
            val activity = content as PlayerActivity
            val z = flag
            // When stateToShow is true, the error view takes precedence, with the message and
            // details from the view model's current uiState and a retry that calls back into the
            // activity.
            if (stateToShow.value) {
                PlayerErrorContent(
                    activity.viewModel.uiState.message,
                    { activity.retryPlayback() },
                    activity.viewModel.uiState.details,
                    z,
                )
            }
            else {
                // With no error showing, flag picks between the V_2.g call and the normal
                // controls.
                if (z) {
                    V_2.g({ activity.finish() }, null)
                }
                else {
                    // The lock state is both read and written through the activity's
                    // controlsLocked, so the activity keeps the value between recompositions.
                    PlayerControls(
                        { activity.onBackPressedDispatcher.onBackPressed() },
                        { activity.togglePlayback() },
                        { activity.showSettings() },
                        activity.controlsLocked.value,
                        { activity.controlsLocked.value = it },
                        null,
                    )
                }
            }
        }
    }
}
}
