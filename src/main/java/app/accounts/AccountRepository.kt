package app.accounts

import admin.accounts.AdminAccountRepository

/**
 * The admin panel's handle on AdminAccountRepository, as SwitchingProvider2 builds it (selector 0
 * for the VIP form, 1 and 2 for the DGO list and its refresh). The view models call [source];
 * kind is only a constructor parameter and is never stored.
 */
class AccountRepository(val source: AdminAccountRepository, kind: Int)
