/*
 * Draws the premium notice as one rounded dark column: a bold heading, a price line built from the
 * free-access state, an optional contact line, and one button that hands its click straight to the
 * caller's onDismiss.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.heartbeat.FreeAccessState

/**
 * The card HomeFragment.showPremiumDialog shows when a premium-only choice is blocked: the plan's
 * starting price and the WhatsApp contact from the free-access state, and a button that closes it.
 */
@Composable
fun PremiumRequiredDialog(state: FreeAccessState, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .background(Color(0xFF1A1A2E), RoundedCornerShape(16.dp))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Contenido Premium", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        // precioDesde is formatted with two decimals in the device's default locale, so 9.5 shows
        // as "9.50", or "9,50" where the locale uses a decimal comma.
        Text("Hazte Premium desde S/ ${"%.2f".format(state.precioDesde)}", color = Color.White, fontSize = 16.sp)
        // A blank contact skips both this spacer and the line, so the column goes straight from
        // the price to the 20 dp gap above the button.
        if (state.whatsapp.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text("WhatsApp: ${state.whatsapp}", color = Color(0xFFB0B0C0), fontSize = 14.sp)
        }
        Spacer(Modifier.height(20.dp))
        Button(onClick = onDismiss) { Text("Entendido") }
    }
}
