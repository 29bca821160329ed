package app.feedback

import android.os.Looper
import app.auth.AuthModule
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appApiService
import com.branodor.core.database.DatabaseModule
import com.branodor.core.network.NetworkModule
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
import org.robolectric.Shadows.shadowOf

/**
 * A client of the seeded reseller writes a suggestion (SuggestionsViewModel), the reseller finds the
 * thread in the inbox and answers it (SearchViewModel, runItemAction), and the client's unread
 * count (FeedViewModel) shows the answer. The view models get the UsuarioRemoteSource AuthModule builds.
 */
@RunWith(RobolectricTestRunner::class)
class SuggestionThreadTest {
    @get:Rule val stub = StubServerRule()

    private fun awaitTrue(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        error("timed out: $what")
    }

    @Test
    fun aResellerAnswersAClientsSuggestionAndTheClientSeesItUnread() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val prefs = NetworkModule.sessionPrefs(app)
        val api = appApiService(prefs)
        val local = AuthModule.sessionManager(prefs, DatabaseModule.localStore(DatabaseModule.appDatabase(app)))
        val premiumGate = AuthModule.freeConfigRepository(api, prefs, AuthModule.offlineCacheManager(emptySet()))
        val auth = AuthModule.authRepository(AuthModule.authRemoteDataSource(api, ErrorHandler()), local, premiumGate)
        val source = AuthModule.usuarioRemoteSource(AuthModule.suggestionRepository(api, ErrorHandler()))
        fun login(user: String, password: String) =
            assertTrue(runBlocking { auth.login(LoginRequest(user, password)) } is Success)

        login("premium", "premium123")
        val client = SuggestionsViewModel(source)
        awaitTrue("the client's thread") { client.state.value.messages.size == 1 }
        client.state.update { it.copy(category = "problema") }
        client.sendMessage("Faltan subtítulos en ser-2")
        awaitTrue("the sent message") { client.state.value.messages.size == 2 && !client.state.value.sending }
        assertEquals("problema", client.state.value.messages.last().categoria)

        login("revende", "revende123")
        val reseller = SearchViewModel(source)
        awaitTrue("the reseller's inbox") { !reseller.uiState.value.cargando }
        val thread = reseller.uiState.value.conversaciones.single { it.username == "premium" }
        assertEquals("Faltan subtítulos en ser-2", thread.ultimoMensaje)
        assertEquals(2, thread.noLeidos)
        reseller._uiState.update { it.copy(selId = thread.id, selUser = thread.username) }
        reseller.submitSearch()
        awaitTrue("the open thread") { reseller.uiState.value.mensajes.size == 2 }
        reseller._uiState.update { it.copy(enviando = true) }
        reseller.runItemAction(thread.id, "Ya los estamos subiendo")
        awaitTrue("the answer") { reseller.uiState.value.mensajes.size == 3 && !reseller.uiState.value.enviando }
        assertEquals("revendedor", reseller.uiState.value.mensajes.last().autor)

        login("premium", "premium123")
        val unread = FeedViewModel(source)
        awaitTrue("the client's unread count") { unread.uiState.value == 1 }
    }
}
