package app.auth.tv

import android.app.AlertDialog
import android.view.View
import app.account.State
import app.auth.nav.TvNavTarget
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the TV login's sign-in state: the error under the buttons (hidden again when there is
 * none, so an earlier message doesn't linger) and, once signed in, the host goes on to the profile
 * grid, as the start's session check does when no profile is chosen (a profile, with its PIN, then
 * leads to the home).
 */
class LoginStateCollector(
    private val fragment: TvLoginFragment,
    private val callback: TvAuthCallback
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        if (value.error != null) {
            fragment.errorText.text = value.error
            fragment.errorText.visibility = View.VISIBLE
        } else {
            fragment.errorText.visibility = View.GONE
        }
        // An expired account (ACCOUNT_EXPIRED, with no error) gets the phone's "Cuenta expirada"
        // dialog with the WhatsApp number it gives. The dialog stays up by itself, so the state is
        // cleared once it shows (dismissExpired, as the phone's dialog does), or each start's
        // collection would show it again.
        if (value.isExpired) {
            AlertDialog.Builder(fragment.requireContext()).setTitle("Cuenta expirada")
                .setMessage("Tu cuenta no está autorizada. Habla con el administrador de confianza para activarla." + (value.expiredWhatsapp?.let { "\nWhatsApp: $it" } ?: ""))
                .setPositiveButton("OK", null).show()
            fragment.viewModel.dismissExpired()
        }
        if (value.isSuccess) {
            callback.onAuthAction(TvNavTarget.PROFILES)
        }
    }
}
