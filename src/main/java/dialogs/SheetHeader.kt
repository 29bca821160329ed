package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.rewards.ButtonTextLambda

/**
 * Written from its caller (app.rewards.RewardsContent, the Yape cash-out's confirm dialog): the dismiss button, which
 * closes the dialog (its state to false) without charging, drawn as the confirm button (RewardsSheetContent) draws
 * its own. [variant] is the case of the merged class the caller names (6, this button).
 */
class SheetHeader(val showState: MutableState<Boolean>, val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        player.f3_2.p({ showState.value = false }, null, false, null, null, null, ButtonTextLambda.NotForNowButton, composer, 805306368, 510)
    }
}
