package com.branodor.app

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.heartbeat.FreeConfigRepository
import com.branodor.core.network.NetworkModule
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The phone start: MainActivity on a fresh install checks the session, shows the login, and signing in opens the
 * profile choice, whose PIN opens the main scaffold; a signed-in profile's start goes on to the main scaffold, whose home shows the stub's feed;
 * a session closed elsewhere (a 401) logs the user out and brings the login back.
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
        password.config[SemanticsActions.SetText].action!!(AnnotatedString("libre123"))
        // The button merges its label into its own node.
        phone.click("Entrar")

        awaitMain("the profile choice") { phone.node("\u00bfQui\u00e9n eres?") != null && phone.node("Libre") != null }
        // Libre has a PIN (1111): the PIN screen, then the main home.
        phone.click("Libre")
        awaitMain("the PIN screen") { phone.node("Ingresa tu PIN") != null }
        repeat(4) { phone.click("1") }
        awaitMain("the home feed") { phone.node("Reci\u00e9n agregados") != null }
        phone.close()
    }

    @Test
    fun crearCuentaRegistersAFreeAccountAndGoesBackToTheLogin() {
        val phone = Phone()
        awaitMain("the login") { phone.node("Crear cuenta") != null }
        phone.click("Crear cuenta")
        awaitMain("the sign-up") { phone.node("Crear cuenta GRATIS") != null }
        phone.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.zip(listOf("nuevo1", "clave123", "987 000 111"))
            .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        phone.click("Crear cuenta GRATIS")
        awaitMain("back at the login") { phone.node("Entrar") != null }
        phone.close()
    }

    @Test
    fun aSignedInStartShowsTheMainHomeFeed() {
        signInLibreProfile()
        val phone = Phone()
        awaitMain("the home feed") { phone.node("Reci\u00e9n agregados") != null && phone.node("Top 10") != null }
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

    private fun post(path: String, body: String, token: String? = null): String {
        val connection = URL(stub.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /** MainActivity started and read through its Compose semantics; close() ends the composition and its spinners. */
    private class Phone {
        private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        private val root = (controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun nodes(): List<SemanticsNode> { root.measureAndLayoutForTest(); return root.semanticsOwner.getAllSemanticsNodes(true) }
        fun node(text: String) = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        fun click(text: String) = node(text)!!.config[SemanticsActions.OnClick].action!!()
        fun returnAfterAMinute() {
            FreeConfigRepository::class.java.getDeclaredField("lastFetchMillis").apply { isAccessible = true }.setLong(controller.get().premiumGate, 0L)
            controller.pause().resume()
        }
        fun close() { controller.pause().stop().destroy(); shadowOf(Looper.getMainLooper()).idle() }
    }
}
