package app.reseller

import android.app.Application
import app.network.error.ApiException
import app.network.error.ErrorHandler
import app.player.state.ErrorState
import app.player.state.Success
import app.session.SessionPrefs
import com.branodor.core.network.NetworkModule
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.auth.data.model.LoginResponse
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Login through the app's network layer (NetworkModule's client, safeApiCall) against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginTest {
    private lateinit var server: StubServer
    private lateinit var prefs: SessionPrefs
    private lateinit var repository: AuthRepository

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("branodor.server", server.baseUrl())
        prefs = NetworkModule.sessionPrefs(RuntimeEnvironment.getApplication())
        val client = NetworkModule.okHttpClient(prefs, NetworkModule.unauthorizedInterceptor(prefs), NetworkModule.retryInterceptor())
        repository = AuthRepository(NetworkModule.apiService(NetworkModule.retrofit(client, NetworkModule.moshi())), ErrorHandler())
    }

    @After
    fun stop() {
        System.clearProperty("branodor.server")
        server.stop()
    }

    @Test
    fun seededFreeAccountGetsItsTokenAndProfiles() = runBlocking {
        val login = (repository.login(LoginRequest("libre", "libre123")) as Success).data as LoginResponse
        assertTrue(login.token.isNotBlank())
        assertEquals("libre", login.usuario.username)

        prefs.cachedToken = login.token
        @Suppress("UNCHECKED_CAST")
        val profiles = (repository.getPerfiles() as Success).data as List<PerfilModel>
        assertEquals(listOf("Libre"), profiles.map { it.nombre })
    }

    @Test
    fun wrongPasswordComesBackAsTheServersError() = runBlocking {
        val error = (repository.login(LoginRequest("libre", "wrong")) as ErrorState).error as ApiException
        assertEquals("CREDENCIALES_INVALIDAS", error.serverCode)
    }
}
