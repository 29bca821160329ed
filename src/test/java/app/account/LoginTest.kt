/*
 * Builds LoginViewModel by hand from the module providers on the Robolectric application, against
 * a stub server. The two tests drive login through the view model and poll its uiState until
 * loading ends. A seeded free account must succeed and leave a token in the session prefs. A wrong
 * password must surface the server's message.
 */
package app.account

import android.os.Looper
import app.auth.AuthModule
import app.network.error.ErrorHandler
import com.branodor.app.BranoDorApp
import com.branodor.core.database.DatabaseModule
import com.branodor.core.network.NetworkModule
import com.branodor.app.StubServerRule
import com.branodor.app.appApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Login through LoginViewModel, joined as the app's singleton providers join it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit applies the rule around each test, so each test gets its own stub.
     */
    @get:Rule val stub = StubServerRule()
    private lateinit var app: BranoDorApp
    private lateinit var viewModel: LoginViewModel

    @Before
    fun start() {
        // The cast requires the test application to be a BranoDorApp.
        app = RuntimeEnvironment.getApplication() as BranoDorApp
        // The same prefs feed the API and the session manager; the first test reads the token back
        // through a fresh sessionPrefs(app).
        val prefs = NetworkModule.sessionPrefs(app)
        val api = appApiService(prefs)
        val local = AuthModule.sessionManager(prefs, DatabaseModule.localStore(DatabaseModule.appDatabase(app)))
        val premiumGate = AuthModule.freeConfigRepository(api, prefs, AuthModule.offlineCacheManager(emptySet()))
        val repository = AuthModule.authRepository(AuthModule.authRemoteDataSource(api, ErrorHandler()), local, premiumGate)
        viewModel = LoginViewModel(AuthModule.repositoryHolder(repository), repository, app)
    }

    /**
     * Runs up to 600 rounds, each idling the main looper so posted work runs and then sleeping 25
     * ms (about 15 s plus idle time). It returns the first state whose isLoading is false.
     */
    private fun loginAndWait(user: String, password: String): State {
        viewModel.login(user, password)
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.uiState.value
            if (!state.isLoading) return state
            Thread.sleep(25)
        }
        error("login did not finish")
    }

    @Test
    fun seededFreeAccountLogsInAndKeepsItsToken() {
        val state = loginAndWait("libre", "libre123")
        // Passing the whole state as the message shows every field if the assertion fails.
        assertTrue(state.toString(), state.isSuccess)
        assertNotNull(NetworkModule.sessionPrefs(app).getToken())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val state = loginAndWait("libre", "wrong")
        assertEquals(false, state.isSuccess)
        // The exact text the stub returns for bad credentials.
        assertEquals("Usuario o contraseña incorrectos", state.error)
    }
}
