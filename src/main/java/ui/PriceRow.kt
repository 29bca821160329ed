package ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.rewards.ColorLight
import app.rewards.ColorMuted

/**
 * Written from its caller (RewardsConfirmContent, the pay screen's price breakdown): a label and its amount on one
 * line; the total is [bold].
 */
@Composable
fun PriceRow(label: String, value: String, bold: Boolean = false) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f), color = if (bold) Color.White else ColorMuted, fontSize = 14.sp,
            fontWeight = if (bold) FontWeight.Bold else null)
        Text(value, color = if (bold) ColorLight else Color.White, fontSize = 14.sp, fontWeight = if (bold) FontWeight.Bold else null)
    }
}
