package app.livetv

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
import com.branodor.features.live_tv.data.local.ChannelsListLocalCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ChannelsViewModel, built as the app's view-model provider builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ChannelsViewModelTest {
    @get:Rule val stub = StubServerRule()

    private fun await(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun freeAccountGetsTheCategoriesAndTheChannelsOfTheSelectedOne() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val prefs = NetworkModule.sessionPrefs(app)
        val api = appApiService(prefs)
        val local = AuthModule.sessionManager(prefs, DatabaseModule.localStore(DatabaseModule.appDatabase(app)))
        val premiumGate = AuthModule.freeConfigRepository(api, prefs, AuthModule.offlineCacheManager(emptySet()))
        val auth = AuthModule.authRepository(AuthModule.authRemoteDataSource(api, ErrorHandler()), local, premiumGate)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        val mapper = LiveTvModule.musicMapper(LiveTvModule.channelRepository(api, ErrorHandler()))
        val cache = ChannelsListLocalCache(app, NetworkModule.moshi())
        val viewModel = ChannelsViewModel(
            LiveTvModule.channelQueries(mapper), LiveTvModule.favoriteChannels(mapper),
            LiveTvModule.channelQueries(mapper), LiveTvModule.toggleFavoriteChannel(mapper), prefs, cache,
        )
        await("categories") { viewModel.state.value.categorias.isNotEmpty() }
        assertEquals(listOf("Noticias", "Deportes", "Infantil"), viewModel.state.value.categorias.map { it.nombre })

        // The free account gets only the free channels with a stream (can-1, can-3); the locked ones come without one.
        viewModel.selectCategory(null)
        await("live channels") { viewModel.state.value.channels.isNotEmpty() }
        assertEquals(listOf("can-1", "can-3"), viewModel.state.value.channels.map { it.id })
        // The live list is saved for the session and section once it arrives.
        val saved = { runBlocking { cache.loadAnyAge(prefs.getToken()!!, "envivo") } }
        await("the saved list") { saved() != null }
        assertEquals(listOf("can-1", "can-3"), saved()?.channels?.map { it.id })

        viewModel.selectCategory("cat-infantil")
        await("the category's channels") { viewModel.state.value.channels.map { it.id } == listOf("can-3") }
        assertEquals("cat-infantil", viewModel.state.value.seccion)
    }
}
