package app.auth.tv

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Click listener for the sign-up fragment's buttons, selected by [kind]. */
class LoginClickListener(
    private val kind: Int,
    private val fragment: TvSignUpFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { // submit registration with username, password and phone number
                val vals = fragment.initialValues
                val normalizedEmail = vals[0].trim()
                val vm = fragment.viewModel.value
                // Loading state is read once, at click time.
                val loState = vm.uiState.value.isLoading
                val cc = "+51"
                // The password is passed untrimmed, unlike the other two fields.
                val pass = vals[1]
                val cellLocal = vals[2].trim()
                // A phone field holding only the country code counts as empty
                val cellDigits = if (cellLocal == cc) "" else cellLocal
                // Skips the request while one is already loading, so repeated clicks don't start
                // duplicate registrations.
                if (loState.not()) {
                    vm.viewModelScope.launch(block = RegisterFreeLambda(vm, normalizedEmail, pass, cellDigits))
                }
            }
            1 -> { // open login with the view model's username
                fragment.openLogin(fragment.viewModel.value.username)
            }
            else -> { // open login without a username
                fragment.openLogin(null)
            }
        }
    }
}
