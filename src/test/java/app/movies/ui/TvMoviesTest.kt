/*
 * Exercises the TV MoviesFragment and MovieDetailFragment inside a TvAuthTestHost activity. A
 * shared setup first logs in the free account against the stub. Views are found by walking the
 * fragment's tree with views(), and awaitMain polls until the view models' data reaches them. The
 * grid test checks the four cards and that a click hands its MovieModel to onMovieSelected. The
 * detail test favourites pel-1 through the API first, then checks the detail's fields and that its
 * button removes the favourite on the server.
 */
package app.movies.ui

import android.view.View
import androidx.core.os.bundleOf
import app.auth.tv.TvAuthTestHost
import app.auth.tv.views
import app.player.state.Success
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.app.initAppWorkManager
import com.branodor.core.network.api.ApiService
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.movies.data.model.MovieModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The TV movie screens, MoviesFragment and MovieDetailFragment with their Hilt view models
 * (MoviesViewModel, MovieDetailViewModel) against the stub, signed in as libre.
 */
@RunWith(RobolectricTestRunner::class)
class TvMoviesTest {
    @get:Rule val stub = StubServerRule()
    private lateinit var host: TvAuthTestHost
    /**
     * Set in start() before each test and used to seed and check favourites on the server.
     */
    private lateinit var api: ApiService

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        initAppWorkManager(app)
        val session = appSession(app)
        api = session.api
        assertTrue(runBlocking { session.auth.login(LoginRequest("libre", "libre123")) } is Success)
        // The host activity is created after the login, so the fragments shown in it start signed
        // in.
        host = Robolectric.buildActivity(TvAuthTestHost::class.java).setup().get()
    }

    @Test
    fun theGridShowsTheCatalogueAndAClickedCardChoosesItsMovie() {
        val chosen = ArrayList<MovieModel>()
        // The callback is set before show, so a click from the first layout on is recorded.
        val fragment = MoviesFragment().apply { onMovieSelected = { chosen.add(it) } }
        host.show(fragment)
        // A lambda that walks the tree again on each call, because the cards are added after data
        // arrives.
        val cards = { views(fragment.requireView()).filterIsInstance<PlanCardView>() }
        // Waits for exactly four cards, one per stub movie, before reading their titles.
        awaitMain("movie cards") { cards().size == 4 }

        assertEquals(
            listOf("El Puerto Olvidado", "Noche de Risas", "El Pequeño Cometa", "La Casa del Eco"),
            cards().map { it.titleView.text.toString() },
        )
        // The second card, so the chosen movie is pel-2.
        cards()[1].performClick()
        assertEquals(listOf("pel-2"), chosen.map { it.id })
    }

    @Test
    fun theDetailShowsTheMovieAndItsFavouriteButtonTogglesIt() {
        // Favourited on the server before the fragment exists, so the detail must load the flag
        // and show Quitar on its button.
        runBlocking { api.togglePeliculaFavorito("pel-1") }
        val fragment = MovieDetailFragment().apply { arguments = bundleOf("movieId" to "pel-1", "resume" to false) }
        host.show(fragment)
        awaitMain("the favourite movie's detail") { fragment.favoriteBtn.text == "Quitar" }
        // The stub gives every movie a logo, which stands in for the text title.
        assertEquals(View.VISIBLE, fragment.logoImg.visibility)
        assertEquals(View.GONE, fragment.titleTxt.visibility)
        assertEquals("Un farero descubre un barco que nadie más puede ver.", fragment.overviewTxt.text.toString())

        fragment.favoriteBtn.performClick()
        // After the click the button text returns to Favorito; the server list is then checked as
        // empty.
        awaitMain("the favourite removed") { fragment.favoriteBtn.text == "Favorito" }
        assertEquals(emptyList<String>(), runBlocking { api.getPeliculasFavoritos() }.peliculas.orEmpty().map { it.id })
    }
}
