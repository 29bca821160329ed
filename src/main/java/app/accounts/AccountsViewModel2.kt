/*
 * Holds the accounts screen state in one MutableStateFlow and exposes it read-only as uiState.
 * Construction launches a full skeleton load. refresh fetches the account list and folds a success
 * or an error into the state. SelectAccountJob writes the per-account refresh fields itself and
 * then calls refresh without the skeleton.
 */
package app.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Success
import app.network.error.toErrorMessage
import com.branodor.features.admin.data.model.DgoAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AccountsViewModel2 @Inject constructor(
    val repository: AccountRepository,
    val localRepository: AccountRepository
) : ViewModel() {

    /**
     * Public because SelectAccountJob updates it directly. It starts with isLoading true to match
     * the load that init launches straight away.
     */
    val mutableState = MutableStateFlow(
        DgoAccountsState(
            accounts = emptyList(),
            isLoading = true,
            isRefreshingList = false,
            refreshingAccountId = null,
            justRefreshedAccountId = null,
            error = null
        )
    )
    val uiState = mutableState.asStateFlow()

    init {
        refresh(showSkeleton = true)
    }

    fun refresh(showSkeleton: Boolean) {
        viewModelScope.launch {
            // showSkeleton picks the flag that marks the load: isLoading for a full load, or
            // isRefreshingList for a reload that keeps the current accounts in state.
            if (showSkeleton) {
                mutableState.update { it.copy(isLoading = true) }
            } else {
                mutableState.update { it.copy(isRefreshingList = true) }
            }
            // A DefaultState result changes nothing, so whichever loading flag was set stays true.
            when (val result = repository.source.listDgoAccounts()) {
                is DefaultState -> Unit
                is Success -> {
                    mutableState.update {
                        it.copy(
                            accounts = result.value as List<DgoAccount>,
                            isLoading = false,
                            isRefreshingList = false,
                            error = null
                        )
                    }
                }
                is ErrorState -> {
                    // On error the previous accounts list is kept. Only the flags are cleared and
                    // the message is stored.
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            isRefreshingList = false,
                            error = toErrorMessage(result.error)
                        )
                    }
                }
            }
        }
    }

    /** Called by the error and refresh dialogs' buttons (DismissStateLambda names them). */
    fun dismissError() = mutableState.update { it.copy(error = null) }

    /**
     * Clears the marker that SelectAccountJob sets after a successful single-account refresh.
     */
    fun dismissJustRefreshed() = mutableState.update { it.copy(justRefreshedAccountId = null) }
}
