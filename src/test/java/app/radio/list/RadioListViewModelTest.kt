/*
 * One test signs in the free account and builds RadioListViewModel from LiveTvModule's factories,
 * with the session prefs and a local cache. It then follows the view model's state through the
 * stub's stations and categories, a category filter and favourites. The cache and the server are
 * read directly to check what the view model saved and toggled.
 */
package app.radio.list

import app.livetv.LiveTvModule
import app.network.error.ErrorHandler
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.core.network.NetworkModule
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.radio.data.local.RadioListLocalCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** RadioListViewModel, built as the app's view-model provider builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class RadioListViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun freeAccountGetsTheStationsTheirCategoriesAndACategorysStations() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val (prefs, api, auth) = appSession(app)
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)

        // One mapper over the app's api backs both filter use cases and the repository holder.
        val mapper = LiveTvModule.liveTvMapper(LiveTvModule.liveTvRepository(api, ErrorHandler()))
        val cache = RadioListLocalCache(app, NetworkModule.moshi())
        val viewModel = RadioListViewModel(
            LiveTvModule.radioFilterUseCase(mapper), LiveTvModule.radioFilterUseCase(mapper),
            LiveTvModule.radioRepositoryHolder(mapper), prefs, cache,
        )
        // Stations and categories may arrive apart, so both are waited for.
        awaitMain("stations and categories") { viewModel.state.value.stations.isNotEmpty() && viewModel.state.value.categorias.isNotEmpty() }
        val stations = viewModel.state.value.stations
        assertEquals(listOf("rad-1", "rad-2", "rad-3"), stations.map { it.id })
        // rad-2 is not free: the free account gets it without a stream (the player shows the premium prompt).
        assertEquals(listOf(false, true, false), stations.map { it.urlStream.isBlank() })
        assertEquals(listOf("rcat-noticias", "rcat-musica"), viewModel.state.value.categorias.map { it.id })
        // The unfiltered list is saved for the session.
        val saved = { runBlocking { cache.loadAnyAge(prefs.getToken()!!) } }
        awaitMain("the saved list") { saved() != null }
        assertEquals(listOf("rad-1", "rad-2", "rad-3"), saved()?.stations?.map { it.id })

        viewModel.selectCategory("rcat-musica")
        // Of the three stations, rcat-musica holds rad-2 and rad-3.
        awaitMain("the category's stations") { viewModel.state.value.stations.map { it.id } == listOf("rad-2", "rad-3") }

        // A favourite marked on the server shows in the favourites list.
        viewModel.selectStation("rad-3")
        // The wait reads the server, not the view model's state, to show the toggle reached it.
        awaitMain("the toggle") { runBlocking { api.getRadioEstaciones() }.estaciones.orEmpty().any { it.id == "rad-3" && it.esFavorito == true } }
        viewModel.showFavorites()
        awaitMain("the favourites") { viewModel.state.value.stations.map { it.id } == listOf("rad-3") }
    }
}
