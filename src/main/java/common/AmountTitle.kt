package common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/**
 * Written from its caller (app.rewards.RewardsContent, the Yape cash-out's confirm dialog): the dialog's title with
 * the amount asked for. [variant] is the case of the merged class the caller names (1, this title).
 */
class AmountTitle(val soles: Int, val variant: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val title: @Composable () -> Unit = { Text("\u00bfCobrar S/ $soles por Yape?", fontWeight = FontWeight.Bold) }
        (title as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
