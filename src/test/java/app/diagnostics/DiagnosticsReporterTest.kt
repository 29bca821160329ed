/*
 * Checks that playback events logged through PlaybackEventLogger are batched by
 * DiagnosticsReporter and posted to the stub, which records each report body under
 * reportesDiagnostico. Setup logs the premium account in with AuthRepository, stores its token as
 * jwt_token in the session prefs the ApiService was built from, then builds the reporter and an
 * ExoPlayer for the loggers. Each test logs events through loggers bound to a profile id, calls
 * flushImmediately and reads back what the stub received. Teardown cancels the reporter's scope
 * and releases the player.
 */
package app.diagnostics

import androidx.media3.exoplayer.ExoPlayer
import app.network.NetworkMonitor
import app.network.error.ErrorHandler
import app.player.state.Success
import app.reseller.AuthRepository
import com.branodor.app.BranoDorApp
import com.branodor.core.network.NetworkModule
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.auth.data.model.LoginResponse
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.app.StubServerRule
import com.branodor.app.appApiService
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Playback events logged as the player logs them reach the stub's diagnostics endpoint, one report per profile. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsReporterTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var reporter: DiagnosticsReporter
    private lateinit var player: ExoPlayer

    @Before
    fun start() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val prefs = NetworkModule.sessionPrefs(app)
        val api = appApiService(prefs)
        // A failed login makes the cast to Success throw, so setup fails here rather than later in
        // a test.
        val token = ((AuthRepository(api, ErrorHandler()).login(LoginRequest("premium", "premium123")) as Success).data as LoginResponse).token
        // commit writes synchronously, so the token is stored before the reporter is built and
        // sends anything.
        prefs.getPreferences().edit().putString("jwt_token", token).commit()
        reporter = DiagnosticsReporter(app, api, NetworkMonitor(app))
        player = ExoPlayer.Builder(app).build()
    }

    @After
    fun stop() {
        // Cancelling the scope keeps the reporter's coroutines from running past this test.
        reporter.scope.cancel()
        player.release()
    }

    private fun received(): List<Map<String, Any?>> = stub.state("reportesDiagnostico")

    /**
     * The stream URL carries a query string, which the first test expects to be gone from the
     * reported ruta.
     */
    private fun logger(perfilId: String) =
        PlaybackEventLogger(reporter, player, PlayerConfig("https://streaming.example/api/peliculas/pel-1/stream?t=1", perfilId))

    @Test
    fun eventsOfTwoProfilesGoOutAsOneReportEach() = runBlocking {
        val mama = logger("p-prem-1")
        mama.addLogMessage("play")
        // The 1200-character message comes back 1000 characters long in detalle.
        mama.logEvent("error", errorType = "ERROR_CODE_IO_BAD_HTTP_STATUS", errorCode = 403, errorMessage = "x".repeat(1200))
        logger("p-prem-2").logEvent("atasco", bufferedPositionMs = 4_000, playbackPositionMs = 3_000, stallDurationMs = 20_000, stallResumed = true)
        reporter.flushImmediately()

        // Keying by perfil_id checks that the two profiles' events went out as two separate
        // reports.
        val reports = received().associateBy { it["perfil_id"] }
        assertEquals(setOf("p-prem-1", "p-prem-2"), reports.keys)
        assertEquals("movil", reports.getValue("p-prem-1")["plataforma"])
        val error = (reports.getValue("p-prem-1")["sucesos"] as List<Map<String, Any?>>).single()
        assertEquals("error", error["tipo"])
        assertEquals("https://streaming.example/api/peliculas/pel-1/stream", error["ruta"])
        assertEquals(403L, (error["http"] as Number).toLong())
        assertEquals(1000, (error["detalle"] as String).length)
        // The addLogMessage("play") before the error shows up in acciones, followed by how long
        // ago it was.
        assertTrue((error["acciones"] as String).startsWith("play (hace "))
        val stall = (reports.getValue("p-prem-2")["sucesos"] as List<Map<String, Any?>>).single()
        // Decoded JSON numbers may be Int, Long or Double, so each number is turned into a Long
        // before comparing.
        assertEquals(listOf("atasco", 3_000L, 4_000L, 20_000L, true), listOf("tipo", "posicion_ms", "buffer_ms", "duracion_ms", "resuelto").map { k -> stall[k].let { if (it is Number) it.toLong() else it } })
    }

    @Test
    fun aFlushSendsAtMostFiftyEvents() = runBlocking {
        val logger = logger("p-prem-1")
        repeat(120) { logger.logEvent("error_carga") }
        reporter.flushImmediately()
        reporter.flushImmediately()
        // 120 events, then two flushes of 50 each, leave 120 - 50 - 50 = 20 pending.
        assertEquals(listOf(50, 50), received().map { (it["sucesos"] as List<*>).size })
        assertEquals(20, reporter.pendingEvents.size)
    }
}
