package app.main

import android.os.Looper
import app.auth.AuthModule
import app.config.AppConfig
import app.heartbeat.HeartbeatManager
import app.network.error.ErrorHandler
import app.player.state.Success
import app.ui.compat.ApkFileUtils
import app.ui.compat.UpdateManager
import app.ui.compat.UpdateUrlChecker
import com.branodor.app.BranoDorApp
import com.branodor.core.database.DatabaseModule
import com.branodor.core.network.NetworkModule
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.app.StubServerRule
import com.branodor.app.appApiService
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The session is closed on the server (another device logs in and closes the other sessions): the
 * premium-gate refresh AppViewModel runs at start gets 401, UnauthorizedInterceptor reports it and
 * AppViewModel logs the user out locally.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiredLogoutTest {
    @get:Rule val stub = StubServerRule()

    private fun post(path: String, body: String, token: String? = null): String {
        val connection = URL(stub.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    @Test
    fun a401OnAClosedSessionLogsTheUserOut() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val prefs = NetworkModule.sessionPrefs(app)
        val unauthorized = NetworkModule.unauthorizedInterceptor(prefs)
        val api = appApiService(prefs, unauthorized)
        val local = AuthModule.sessionManager(prefs, DatabaseModule.localStore(DatabaseModule.appDatabase(app)))
        val caches = AuthModule.offlineCacheManager(emptySet())
        val premiumGate = AuthModule.freeConfigRepository(api, prefs, caches)
        val repository = AuthModule.authRepository(AuthModule.authRemoteDataSource(api, ErrorHandler()), local, premiumGate)
        assertTrue(runBlocking { repository.login(LoginRequest("libre", "libre123")) } is Success)
        assertTrue(prefs.getToken() != null)

        // Another device signs in to the same account and closes every other session.
        val other = Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(
            post("/api/login", """{"identificador":"libre","password":"libre123"}"""))!!.groupValues[1]
        post("/api/sesion/forzar-cierre", "{}", other)

        val viewModel = AppViewModel(
            prefs, local, AuthModule.repositoryHolder(repository), unauthorized, caches,
            UpdateManager(app, api, UpdateUrlChecker(app), ApkFileUtils()), HeartbeatManager(api, prefs),
            premiumGate, AppConfig(),
        )
        for (attempt in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.logoutCompleted.value) break
            Thread.sleep(25)
        }
        assertTrue(viewModel.logoutCompleted.value)
        assertNull(prefs.getToken())
        assertNull(prefs.getPreferences().getString("jwt_token", null))
    }
}
