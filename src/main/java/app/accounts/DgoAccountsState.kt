/*
 * Screen state for the accounts list, its loading flags, the per-account refresh markers and the
 * error.
 */
package app.accounts

import com.branodor.features.admin.data.model.DgoAccount

data class DgoAccountsState(
    val accounts: List<DgoAccount>,
    val isLoading: Boolean,
    val isRefreshingList: Boolean,
    val refreshingAccountId: String?,
    val justRefreshedAccountId: String?,
    val error: String?
)
