/*
 * Drives ChannelsViewModel against the stub server with a real session for the free account. The
 * view model is wired from LiveTvModule factories, the prefs and a disk cache. The test waits for
 * the categories, then selects null for the live view and checks its channels. It also checks that
 * the live list reaches ChannelsListLocalCache under the session token and the "envivo" section.
 * Last, it selects one category. Each step is polled with awaitMain because the view model fills
 * its state after construction.
 */
package app.livetv

import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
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

/** ChannelsViewModel, built as the app's view-model provider builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ChannelsViewModelTest {
    /**
     * Held as a JUnit rule field, so the stub server is set up around each test of this class.
     */
    @get:Rule val stub = StubServerRule()

    @Test
    fun freeAccountGetsTheCategoriesAndTheChannelsOfTheSelectedOne() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (prefs, api, auth) = appSession(app)
        // The assert stops the test here if login fails, before the cache lookup below relies on
        // prefs.getToken() being non-null.
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        // A single mapper, over one repository with one ErrorHandler, is passed to all four use
        // cases given to the view model.
        val mapper = LiveTvModule.musicMapper(LiveTvModule.channelRepository(api, ErrorHandler()))
        val cache = ChannelsListLocalCache(app, NetworkModule.moshi())
        val viewModel = ChannelsViewModel(
            LiveTvModule.channelQueries(mapper), LiveTvModule.favoriteChannels(mapper),
            LiveTvModule.channelQueries(mapper), LiveTvModule.toggleFavoriteChannel(mapper), prefs, cache,
        )
        // Waits until at least one category is in the state, so the order asserted next is the
        // order the view model received.
        awaitMain("categories") { viewModel.state.value.categorias.isNotEmpty() }
        assertEquals(listOf("Noticias", "Deportes", "Infantil"), viewModel.state.value.categorias.map { it.nombre })

        // The free account gets only the free channels with a stream (can-1, can-3); the locked ones come without one.
        viewModel.selectCategory(null)
        awaitMain("live channels") { viewModel.state.value.channels.isNotEmpty() }
        assertEquals(listOf("can-1", "can-3"), viewModel.state.value.channels.map { it.id })
        // The live list is saved for the session and section once it arrives.
        val saved = { runBlocking { cache.loadAnyAge(prefs.getToken()!!, "envivo") } }
        awaitMain("the saved list") { saved() != null }
        assertEquals(listOf("can-1", "can-3"), saved()?.channels?.map { it.id })

        viewModel.selectCategory("cat-infantil")
        // The whole id list is compared, so the wait ends only once the earlier live list (can-1,
        // can-3) has been replaced by exactly can-3.
        awaitMain("the category's channels") { viewModel.state.value.channels.map { it.id } == listOf("can-3") }
        // The state's seccion takes the category id passed to selectCategory.
        assertEquals("cat-infantil", viewModel.state.value.seccion)
    }
}
