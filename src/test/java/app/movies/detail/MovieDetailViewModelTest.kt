/*
 * Builds MovieDetailViewModel by hand from MoviesModule, SeriesModule and DatabaseModule
 * factories, for pel-1 through a SavedStateHandle, and checks its state against the stub server.
 * Before the view model exists, the free account saves progress and toggles the favourite through
 * the API, so both must be read back from the server. The test waits for the progress, the
 * favourite flag and the recommendations together. Then it toggles the favourite and confirms on
 * the server that the favourite list is empty.
 */
package app.movies.detail

import androidx.lifecycle.SavedStateHandle
import app.movies.data.MoviesModule
import app.network.error.ErrorHandler
import app.player.state.Success
import app.series.remote.SeriesModule
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.core.database.DatabaseModule
import com.branodor.core.network.api.dto.session.ProgresoRequestDto
import com.branodor.features.auth.data.model.LoginRequest
import com.branodor.features.movies.data.model.MovieProgressModel
import kotlinx.coroutines.runBlocking
import moviesusecases.MoviesUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import seriesusecases.SeriesRepository

/** MovieDetailViewModel, built as the app's view-model provider builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun freeAccountGetsAMoviesDetailProgressRecommendationsAndTogglesItsFavourite() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val session = appSession(app)
        val (prefs, api, auth) = session
        // The API calls below run after this login, so they act as the free account.
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)
        // Watched 12:34 of pel-1 and marked it a favourite before opening it.
        runBlocking {
            // 754 s is 12 min 34 s; with completada false the state is expected to report
            // MovieProgressModel(754, false).
            api.savePeliculaProgreso("pel-1", ProgresoRequestDto(segundo = 754, completada = false))
            // A toggle from the stub's starting state; the isFavorite wait below expects pel-1 to
            // end up a favourite.
            api.togglePeliculaFavorito("pel-1")
        }

        // The same favourite store is handed to both the movie and the series repositories.
        val favStore = DatabaseModule.favoriteStore(session.database)
        val browse = MoviesModule.browseRepository(MoviesModule.movieRepository(api, ErrorHandler()), favStore, prefs)
        val series = SeriesModule.seriesProgressRepository(SeriesModule.seriesRemote(api, ErrorHandler()), favStore, prefs)
        val viewModel = MovieDetailViewModel(
            SavedStateHandle(mapOf("movieId" to "pel-1")),
            MoviesUseCase(browse), MoviesUseCase(browse), MoviesModule.toggleFavoriteMovie(browse),
            MoviesModule.favoriteMovies(browse), MoviesUseCase(browse), SeriesRepository(series), prefs,
        )
        val state = { viewModel.uiState.value }
        // One wait over all three parts, so the assertions below do not run against a partly
        // filled state.
        awaitMain("the detail, progress, favourite and recommendations") {
            state().progreso != null && state().isFavorite && state().recomendados.isNotEmpty()
        }
        assertEquals("El Puerto Olvidado", state().movie?.titulo)
        assertEquals("gen-accion", state().movie?.generoId)
        // Loading is expected to be over once the detail is in.
        assertFalse(state().isLoading)
        assertEquals(MovieProgressModel(754, false), state().progreso)
        // pel-1 is its genre's only movie, so the series fill the recommendations.
        assertEquals(setOf("ser-1" to true, "ser-2" to true), state().recomendados.map { it.id to it.esSerie }.toSet())

        viewModel.toggleFavorite()
        // The wait watches the view model's flag; the API check after it confirms the server saw
        // the removal too.
        awaitMain("the favourite removed") { !state().isFavorite }
        // orEmpty counts a null list as no favourites.
        assertEquals(emptyList<String>(), runBlocking { api.getPeliculasFavoritos() }.peliculas.orEmpty().map { it.id })
    }
}
