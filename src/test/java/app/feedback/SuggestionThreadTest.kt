/*
 * Runs the suggestion round trip on the view models alone, with no UI. A single
 * UsuarioRemoteSource from AuthModule serves every view model, and each auth.login switches the
 * signed-in account. Each view model is therefore created only after the login it should act as.
 * The client sends a message, the reseller loads the inbox, opens the thread and replies, and the
 * client's FeedViewModel counts the reply as unread.
 */
package app.feedback

import app.auth.AuthModule
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A client of the seeded reseller writes a suggestion (SuggestionsViewModel), the reseller finds the
 * thread in the inbox and answers it (SearchViewModel, runItemAction), and the client's unread
 * count (FeedViewModel) shows the answer. The view models get the UsuarioRemoteSource AuthModule builds.
 */
@RunWith(RobolectricTestRunner::class)
class SuggestionThreadTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aResellerAnswersAClientsSuggestionAndTheClientSeesItUnread() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (_, api, auth) = appSession(app)
        val source = AuthModule.usuarioRemoteSource(AuthModule.suggestionRepository(api, ErrorHandler()))
        // A local helper that logs in and asserts the login succeeded.
        fun login(user: String, password: String) =
            assertTrue(runBlocking { auth.login(LoginRequest(user, password)) } is Success)

        login("premium", "premium123")
        val client = SuggestionsViewModel(source)
        // The client's thread already holds one seeded message, so sending brings it to 2.
        awaitMain("the client's thread") { client.state.value.messages.size == 1 }
        // The category is set in the state before sending; the assertion below checks that the
        // sent message carries it.
        client.state.update { it.copy(category = "problema") }
        client.sendMessage("Faltan subtítulos en ser-2")
        awaitMain("the sent message") { client.state.value.messages.size == 2 && !client.state.value.sending }
        assertEquals("problema", client.state.value.messages.last().categoria)

        login("revende", "revende123")
        val reseller = SearchViewModel(source)
        awaitMain("the reseller's inbox") { !reseller.uiState.value.cargando }
        // noLeidos is 2: the seeded message plus the one just sent.
        val thread = reseller.uiState.value.conversaciones.single { it.username == "premium" }
        assertEquals("Faltan subtítulos en ser-2", thread.ultimoMensaje)
        assertEquals(2, thread.noLeidos)
        // The thread is selected by writing _uiState directly; submitSearch then loads its
        // messages.
        reseller._uiState.update { it.copy(selId = thread.id, selUser = thread.username) }
        reseller.submitSearch()
        awaitMain("the open thread") { reseller.uiState.value.mensajes.size == 2 }
        // enviando is set to true before the reply so the wait below can see it drop back to
        // false.
        reseller._uiState.update { it.copy(enviando = true) }
        reseller.runItemAction(thread.id, "Ya los estamos subiendo")
        awaitMain("the answer") { reseller.uiState.value.mensajes.size == 3 && !reseller.uiState.value.enviando }
        assertEquals("revendedor", reseller.uiState.value.mensajes.last().autor)

        login("premium", "premium123")
        val unread = FeedViewModel(source)
        // The count is 1, the reseller's single reply.
        awaitMain("the client's unread count") { unread.uiState.value == 1 }
    }
}
