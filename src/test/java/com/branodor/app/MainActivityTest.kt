package com.branodor.app

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.main.AppViewModel
import com.branodor.core.database.DatabaseModule
import com.branodor.core.network.NetworkModule
import com.branodor.features.offline.data.model.DownloadRequest
import com.branodor.features.player.data.model.PlayerConfig
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import offline.download.DownloadModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The phone start: MainActivity on a fresh install checks the session, shows the login, and signing in opens the
 * profile choice, whose PIN opens the main scaffold (its drawer's "Cambiar perfil" goes back to the choice); a signed-in profile's start goes
 * on to the main scaffold, whose home shows the stub's feed (its hero banners turning by themselves) and whose drawer signs out;
 * its top bar's menu opens the suggestions (marked with the unread replies' count) and, for a reseller only, the reseller's panel; a session closed elsewhere (a 401)
 * logs the user out and brings the login back; a signed-in app sends the presence heartbeat while in the foreground;
 * with the server unreachable, a signed-in start goes on to the cached home and the downloads.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aFreshInstallSignsInThroughTheProfileChoiceAndItsPinToTheMainHome() {
        val phone = Phone()
        awaitMain("the login") { phone.node("Entrar") != null }
        val (user, password) = phone.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        user.config[SemanticsActions.SetText].action!!(AnnotatedString("libre"))
        password.config[SemanticsActions.SetText].action!!(AnnotatedString("wrong"))
        // The button merges its label into its own node.
        phone.click("Entrar")
        // A refused login's message goes with its snackbar's OK.
        awaitMain("the refusal") { phone.node("Usuario o contrase\u00f1a incorrectos") != null }
        phone.click("OK")
        awaitMain("the refusal dismissed") { phone.node("Usuario o contrase\u00f1a incorrectos") == null }
        phone.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1]
            .config[SemanticsActions.SetText].action!!(AnnotatedString("libre123"))
        phone.click("Entrar")

        awaitMain("the profile choice") { phone.node("\u00bfQui\u00e9n eres?") != null && phone.node("Libre") != null }
        // Libre has a PIN (1111): the PIN screen, then the main home.
        phone.click("Libre")
        awaitMain("the PIN screen") { phone.node("Ingresa tu PIN") != null }
        repeat(4) { phone.click("1") }
        awaitMain("the home feed") { phone.node("Reci\u00e9n agregados") != null }
        // The drawer's "Cambiar perfil" forgets the profile: the profile choice again.
        phone.click("Cambiar perfil")
        awaitMain("the profile choice again") { phone.node("\u00bfQui\u00e9n eres?") != null }
        phone.close()
    }

    @Test
    fun crearCuentaRegistersAFreeAccountWithoutWhatsappThatSignsIn() {
        val phone = Phone()
        awaitMain("the login") { phone.node("Crear cuenta") != null }
        phone.click("Crear cuenta")
        awaitMain("the sign-up") { phone.node("Crear cuenta GRATIS") != null }
        // WhatsApp (opcional) is left blank.
        phone.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.zip(listOf("nuevo1", "clave123"))
            .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        phone.click("Crear cuenta GRATIS")
        awaitMain("back at the login") { phone.node("Entrar") != null }
        val (user, password) = phone.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        user.config[SemanticsActions.SetText].action!!(AnnotatedString("nuevo1"))
        password.config[SemanticsActions.SetText].action!!(AnnotatedString("clave123"))
        phone.click("Entrar")
        awaitMain("the new account's profile") { phone.node("\u00bfQui\u00e9n eres?") != null && phone.node("nuevo1") != null }
        phone.close()
    }

    @Test
    fun aSignedInStartShowsTheMainHomeFeedAndItsDrawerSignsOut() {
        signInLibreProfile()
        val phone = Phone()
        awaitMain("the home feed") { phone.node("Reci\u00e9n agregados") != null && phone.node("Top 10") != null }
        // The hero pager, the feed's first horizontal list, moves on by itself (CarouselRotator, every 6 s).
        val hero = { phone.nodes().first { SemanticsProperties.HorizontalScrollAxisRange in it.config }.config[SemanticsProperties.HorizontalScrollAxisRange].value() }
        val first = hero()
        awaitMain("the hero carousel's next banner") { hero() > first }
        phone.click("Cerrar sesi\u00f3n")
        awaitMain("the login") { phone.node("Entrar") != null }
        phone.close()
    }

    @Test
    fun aSignedInAppInTheForegroundSendsItsPresenceHeartbeatWhichStopsInTheBackground() {
        signInLibreProfile()
        // The process start's androidx.startup, which Robolectric leaves out: the process lifecycle joins the app.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val session = stub.state<Map<String, Any>>("sessions").values.single()
        val lastBeat = { session.javaClass.getDeclaredField("lastBeat").apply { isAccessible = true }.getLong(session) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitMain("the session's heartbeat on the stub") { lastBeat() > 0L }
        val heartbeat = ViewModelProvider(controller.get())[AppViewModel::class.java].presenceTracker
        assertTrue(heartbeat.heartbeatJob!!.isActive)
        // In the background (the process stops a moment after its last activity), the loop stops.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(heartbeat.heartbeatJob)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theHomeMenuSuggestionsShowTheUnreadReplyAndSendAClientsMessage() {
        signInLibreProfile()
        val phone = Phone()
        // The seeded thread's reply is unread: its count marks the action.
        fun unread() = phone.node("Sugerencias")?.config?.getOrNull(SemanticsProperties.Text)?.map { it.text }
        awaitMain("the home's suggestions action with its unread reply") { unread() == listOf("1") }
        phone.click("Sugerencias")
        awaitMain("the thread") { phone.node("Gracias, lo estamos revisando.") != null }
        phone.type("Escribe...", " Falta la radio Mix ")
        awaitMain("the send button") { phone.node("\u2191") != null }
        phone.click("\u2191")
        awaitMain("the sent message") { phone.node("Falta la radio Mix") != null }
        // Back home, the next poll (15 s on) finds the thread read.
        phone.click("\u2190")
        awaitMain("the home") { phone.node("Reci\u00e9n agregados") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        awaitMain("no unread count") { unread().isNullOrEmpty() }
        phone.close()
    }

    @Test
    fun aResellersHomeMenuOpensThePanelThatSavesTheWhatsapp() {
        signInProfile("revende", "revende123", "p-rev-1", "2468")
        val phone = Phone()
        awaitMain("the reseller's action") { phone.node("Revendedor") != null }
        // Only a reseller's home shows it; the admin action needs es_admin.
        assertNull(phone.node("Admin"))
        phone.click("Revendedor")
        // The points card follows the actions: the list goes on to the WhatsApp card and the accounts.
        awaitMain("the points card") { phone.node("\u2b50 Saldo por puntos") != null }
        phone.nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(2)
        awaitMain("the accounts") { phone.node("premium") != null && phone.node("51911222333") != null }
        phone.type("WhatsApp", "51 999-888 777")
        phone.click("Guardar")
        awaitMain("the saved number") { phone.node("\u2713 WhatsApp guardado") != null && phone.node("51999888777") != null }
        phone.close()
    }

    @Test
    fun aSessionClosedElsewhereBringsThePhoneBackToTheLogin() {
        signInLibreProfile()
        val phone = Phone()
        awaitMain("the home feed") { phone.node("Reci\u00e9n agregados") != null }
        // Another device signs in to the same account and closes every other session.
        val other = Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(post("/api/login", """{"identificador":"libre","password":"libre123"}"""))!!.groupValues[1]
        post("/api/sesion/forzar-cierre", "{}", other)
        // Back in the app a minute later: the premium refresh on resume gets 401.
        phone.returnAfterAMinute()
        awaitMain("the login") { phone.node("Entrar") != null }
        assertNull(NetworkModule.sessionPrefs(RuntimeEnvironment.getApplication()).getToken())
        phone.close()
    }

    @Test
    fun aSignedInStartWithTheServerUnreachableGoesOnToTheCachedHomeAndItsDownloads() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        signInProfile("premium", "premium123", "p-prem-1", "1234")
        val (prefs, _, _, _, database) = appSession(app)
        val store = DownloadModule.settingsStore(app, DatabaseModule.moviesDao(database), DownloadModule.workManager(app), prefs)
        val id = runBlocking { store.enqueueDownload(DownloadRequest("pel-1", "MOVIE", "El Puerto Olvidado", null, "", "https://vod.example/api/peliculas/pel-1/download")) }
        val work = WorkManager.getInstance(app).getWorkInfosByTag(id).get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        awaitMain("the download") { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished }
        val online = Phone()
        awaitMain("the home feed") { online.node("Reci\u00e9n agregados") != null }
        online.close()

        stub.server.stop()
        val phone = Phone()
        awaitMain("the cached home feed") { phone.node("Reci\u00e9n agregados") != null }
        phone.click("Descargas")
        awaitMain("the hub") { phone.node("Series") != null && phone.node("Mi biblioteca") == null }
        phone.act("Pel\u00edculas", tab = false)
        awaitMain("the downloaded movie") { phone.node("El Puerto Olvidado") != null }
        // The row's first button plays it.
        phone.nodes().dropWhile { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().none { it.text == "El Puerto Olvidado" } }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        awaitMain("the player") { shadowOf(app).peekNextStartedActivity() != null }
        val config = shadowOf(app).nextStartedActivity.getParcelableExtra<PlayerConfig>("player_config")!!
        assertEquals("pel-1" to true, config.contentId to config.url.startsWith("file://"))
        phone.close()
    }

    private fun post(path: String, body: String, token: String? = null): String {
        val connection = URL(stub.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
