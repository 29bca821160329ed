package app.series.detail

import androidx.compose.runtime.MutableState

/**
 * A dialog's confirm (kind 1, the only one built: the phone home's rewards promo): closes the dialog by
 * resetting its flag, then runs [action]. Written from RewardsScreenContent, its caller.
 */
class ResetDialogAction(
    private val action: () -> Unit,
    private val dialogFlag: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialogFlag.value = false
        action()
    }
}
