package app.rewards

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto

/**
 * The phone home's rewards promo (R8 name a6.u_2.c), written from its caller RewardsScreenContent and the TV home's
 * promo (DialogEventHandler kind 4): how points are earned and what they are worth, with "Ver mis puntos"
 * ([onOpen]: the rewards screen), "Ahora no" ([onLater]) and a dismiss outside the dialog ([onDismiss]).
 */
@Composable
fun RewardsPromoDialog(estado: RecompensasEstadoDto, onOpen: () -> Unit, onDismiss: () -> Unit, onLater: () -> Unit) {
    val minutes = estado.minutosPorPunto
    // Whole values print without decimals (2.0 -> "2"), as on the TV.
    val minutesText = if (minutes == Math.floor(minutes)) minutes.toInt().toString() else String.format("%.1f", minutes)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onOpen) { Text("Ver mis puntos") } },
        dismissButton = { TextButton(onLater) { Text("Ahora no") } },
        title = { Text("🎁 Gana con BranoDor") },
        text = {
            Text(
                "Gana dinero viendo BranoDor: cada $minutesText minutos suman 1 punto y ${estado.puntosPorSol} puntos = S/ 1. " +
                    "Úsalos para pagar tu plan o cóbralos por Yape.",
            )
        },
    )
}
