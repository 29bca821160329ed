/*
 * Calls the remote deleteAccount for the email. On Success the view model starts observing, and on
 * ErrorState the converted message goes into the state's error field. Any other result is ignored.
 */
package app.password

import app.network.error.toErrorMessage
import app.player.state.ErrorState
import app.player.state.Success
import kotlinx.coroutines.flow.update

class ConfirmEmailJob(
    private val viewModel: PasswordViewModel,
    private val email: String
) {

    suspend operator fun invoke() {
        val result = viewModel.repository.remote.deleteAccount(email)
        if (result is Success) {
            viewModel.startObserving()
        } else if (result is ErrorState) {
            viewModel._state.update { it.copy(error = toErrorMessage(result.error)) }
        }
    }
}
