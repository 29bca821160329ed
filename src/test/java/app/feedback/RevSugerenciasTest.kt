/*
 * Checks the reseller's suggestions inbox in the phone UI against the stub. The client side talks
 * to the stub over plain HTTP through the call helper: a login gives a token, which is used to
 * post a suggestion and later to read the thread back. The reseller signs in through the app and
 * uses Phone to open the panel, the inbox and the thread, and to send a reply.
 */
package app.feedback

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.branodor.app.Phone
import com.branodor.app.StubServerRule
import com.branodor.app.awaitMain
import com.branodor.app.signInProfile
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * rev_sugerencias: a client writes to its reseller, who sees the unread count on the panel's "Más opciones", opens the
 * thread from it and replies.
 */
@RunWith(RobolectricTestRunner::class)
class RevSugerenciasTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theResellerRepliesToAClientsSuggestionFromThePanel() {
        // The token is cut out of the login JSON with a regex; if there is none, the !! fails the
        // test.
        val client = Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(call("/api/login", """{"identificador":"premium","password":"premium123"}"""))!!.groupValues[1]
        call("/api/sugerencias", """{"categoria":"problema","texto":"Faltan subtítulos en ser-2"}""", client)
        signInProfile("revende", "revende123", "p-rev-1", "2468")
        val phone = Phone()
        awaitMain("the reseller's action") { phone.node("Revendedor") != null }
        phone.click("Revendedor")
        // The seeded message and this one are unread: their count marks the way to the inbox.
        awaitMain("the panel with the unread count") {
            // The node's Text holds both the label and the unread count, so the whole list is
            // compared.
            phone.node("Más opciones")?.config?.getOrNull(SemanticsProperties.Text)?.map { it.text } == listOf("Más opciones", "2")
        }
        phone.click("Más opciones")
        awaitMain("the inbox") { phone.node("Mensajes de clientes") != null && phone.node("Faltan subtítulos en ser-2") != null }
        // Threads in the inbox are named by the client's username.
        phone.click("premium")
        awaitMain("the thread") { phone.node("Mensajes de clientes") == null && phone.node("Faltan subtítulos en ser-2") != null }
        phone.type("Responder...", "Ya los estamos subiendo")
        phone.click("Enviar")
        // A GET of the client's thread with its token has to contain the reseller's reply.
        awaitMain("the stub's reply") { call("/api/sugerencias", null, client).contains("Ya los estamos subiendo") }
        phone.close()
    }

    /**
     * Sends a GET when body is null and a JSON POST otherwise, adding a Bearer header when a token
     * is given. HttpURLConnection throws when inputStream is read after an error status, so a
     * failed call fails the test.
     */
    private fun call(path: String, body: String?, token: String? = null): String {
        val connection = URL(stub.server.baseUrl() + path).openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
