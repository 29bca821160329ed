/*
 * A single test runs the admin flows against the stub. It logs in as admin through the app
 * session's auth, builds the admin account repository, and then drives AccountsViewModel2 and
 * AccountsViewModel directly. awaitMain waits on the main thread for each state change. The order
 * matters: the stub data is edited before the DGO view model is built, because its list is awaited
 * right after construction.
 */
package app.accounts

import androidx.lifecycle.viewModelScope
import app.auth.AuthModule
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The seeded admin lists the DGO accounts and refreshes one (AccountsViewModel2 with AccountRepository
 * selectors 1 and 2, SelectAccountJob), then creates a VIP account (AccountsViewModel, selector 0)
 * that can log in.
 */
@RunWith(RobolectricTestRunner::class)
class AdminAccountsTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theAdminListsAndRefreshesDgoAccountsAndCreatesAVip() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        // Only the API and auth parts of the session are used here.
        val (_, api, auth) = appSession(app)
        // The login runs before any admin call, so the session is the admin's.
        assertTrue(runBlocking { auth.login(LoginRequest("admin", "admin123")) } is Success)
        val admin = AuthModule.adminAccountRepository(api, ErrorHandler())

        // The stub refreshed dgo-1 at start; mark that refresh failed so the new one shows.
        stub.state<List<MutableMap<String, Any?>>>("dgo")[0]["lastRefreshOk"] = false
        // Both repositories wrap the same admin source and differ only in selector (1 and 2).
        val dgo = AccountsViewModel2(AccountRepository(admin, 1), AccountRepository(admin, 2))
        awaitMain("the DGO list") { !dgo.uiState.value.isLoading }
        val accounts = dgo.uiState.value.accounts
        assertEquals(listOf("dgo-1", "dgo-2"), accounts.map { it.id })
        // The authorizedCount values come from the stub's seed for dgo-1 and dgo-2.
        assertEquals(listOf(3, 1), accounts.map { it.authorizedCount })
        assertNotNull(accounts[0].bearerExpEpochMs)
        // This confirms that the flag set on the stub above reached the list.
        assertEquals(false, accounts[0].lastRefreshOk)

        dgo.mutableState.update { it.copy(refreshingAccountId = "dgo-1") }
        dgo.viewModelScope.launch { SelectAccountJob(dgo, "dgo-1").run() }
        // The wait covers both the job marking dgo-1 as just refreshed and the reload of the list
        // finishing.
        awaitMain("the refresh") { dgo.uiState.value.justRefreshedAccountId == "dgo-1" && !dgo.uiState.value.isRefreshingList }
        assertEquals(null, dgo.uiState.value.refreshingAccountId)
        assertEquals(true, dgo.uiState.value.accounts[0].lastRefreshOk)

        val vip = AccountsViewModel(AccountRepository(admin, 0))
        // The form is filled through state, the same flow the form's fields write to.
        vip.state.update { it.copy(username = "vipnuevo", pin = "vip12345", limitePerfiles = 3) }
        vip.crearVip()
        awaitMain("the VIP account") { !vip.state.value.isSubmitting }
        // Whole-state equality means every field except successUsername is back at its constructor
        // default, isSubmitting included.
        assertEquals(CrearVipState(successUsername = "vipnuevo"), vip.state.value)
        // The new account logs in with its pin as the password.
        assertTrue(runBlocking { auth.login(LoginRequest("vipnuevo", "vip12345")) } is Success)
    }
}
