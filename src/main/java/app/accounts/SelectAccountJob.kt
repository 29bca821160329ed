/*
 * Refreshes one account through the view model's localRepository and writes the outcome into the
 * shared state. On success it clears refreshingAccountId, marks the account as just refreshed and
 * starts a reload without the skeleton. On error it clears refreshingAccountId and stores the
 * message, leaving the list untouched.
 */
package app.accounts

import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Success
import app.network.error.toErrorMessage
import kotlinx.coroutines.flow.update

internal class SelectAccountJob(
    private val viewModel: AccountsViewModel2,
    private val accountId: String
) {
    suspend fun run() {
        when (val result = viewModel.localRepository.source.refreshDgoAccount(accountId)) {
            is DefaultState -> Unit
            is Success -> {
                viewModel.mutableState.update {
                    it.copy(refreshingAccountId = null, justRefreshedAccountId = accountId)
                }
                viewModel.refresh(showSkeleton = false)
            }
            is ErrorState -> {
                viewModel.mutableState.update {
                    it.copy(
                        refreshingAccountId = null,
                        error = toErrorMessage(result.error)
                    )
                }
            }
        }
    }
}
