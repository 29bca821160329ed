/*
 * Builds BibliotecaViewModel by hand from the app's modules over one AppSession against the stub.
 * First it signs in the free profile and marks one favourite in each of five sections through the
 * same toggles the app uses. It then checks that the view model lists exactly those favourites and
 * that their lists are saved in BibliotecaLocalCache under the profile id. Last, removing a
 * station empties it from the state at once and, after a wait, from the server.
 */
package com.branodor.app.biblioteca

import app.livetv.LiveTvModule
import app.movies.data.MoviesModule
import app.network.error.ErrorHandler
import app.player.state.Success
import app.series.remote.SeriesModule
import com.branodor.app.BranoDorApp
import com.branodor.app.StubServerRule
import com.branodor.app.appSession
import com.branodor.app.awaitMain
import com.branodor.core.database.DatabaseModule
import com.branodor.core.network.NetworkModule
import com.branodor.features.auth.data.model.LoginRequest
import kotlinx.coroutines.runBlocking
import music.GetMusicFavoritesUseCase
import music.remote.DataSource
import music.remote.SongRepository
import musicdata.DataSourceWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import seriesusecases.SeriesProgressHolder
import seriesusecases.SeriesProgressUseCase

/** BibliotecaViewModel, built as the app's view-model provider builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class BibliotecaViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theProfilesFavouritesOfEverySectionAreListedAndARemovedOneLeavesTheServer() {
        val app = RuntimeEnvironment.getApplication() as BranoDorApp
        val session = appSession(app)
        // Destructuring takes only the first three components: prefs, api and auth.
        val (prefs, api, auth) = session
        assertTrue(runBlocking { auth.login(LoginRequest("libre", "libre123")) } is Success)
        assertTrue(runBlocking { auth.selectPerfil("p-libre-1", "1111") } is Success)

        // Each repository gets its own ErrorHandler, as the modules are given one per call here.
        val channels = LiveTvModule.musicMapper(LiveTvModule.channelRepository(api, ErrorHandler()))
        val radio = LiveTvModule.liveTvMapper(LiveTvModule.liveTvRepository(api, ErrorHandler()))
        val store = DatabaseModule.favoriteStore(session.database)
        val series = SeriesModule.seriesProgressRepository(SeriesModule.seriesRemote(api, ErrorHandler()), store, prefs)
        val movies = MoviesModule.browseRepository(MoviesModule.movieRepository(api, ErrorHandler()), store, prefs)
        // A factory rather than a value: each call wraps a new DataSource over the same API, so
        // the toggle, the use case and the repository below each get their own.
        val music = { DataSourceWrapper(DataSource(api, ErrorHandler())) }
        // One favourite in each section, marked through the app's toggles.
        runBlocking {
            assertTrue(LiveTvModule.toggleFavoriteChannel(channels).toggleFavorite("can-3") is Success)
            assertTrue(LiveTvModule.radioRepositoryHolder(radio)("rad-3") is Success)
            assertTrue(SeriesProgressHolder(series).toggleSeriesFavorite("ser-1") is Success)
            assertTrue(MoviesModule.toggleFavoriteMovie(movies).toggleFavorite("pel-2") is Success)
            // The song favourite is set by kind "cancion" and id through SongRepository, like the
            // other sections' toggles; each must return Success.
            assertTrue(SongRepository(music()).setFavorite("cancion", "can-m3", false) is Success)
        }

        val cache = BibliotecaLocalCache(app, NetworkModule.moshi())
        val viewModel = BibliotecaViewModel(
            LiveTvModule.favoriteChannels(channels), LiveTvModule.favoriteStations(radio), SeriesProgressUseCase(series),
            MoviesModule.favoriteMovies(movies), GetMusicFavoritesUseCase(music()), LiveTvModule.toggleFavoriteChannel(channels),
            LiveTvModule.radioRepositoryHolder(radio), SeriesProgressHolder(series), MoviesModule.toggleFavoriteMovie(movies),
            SongRepository(music()), prefs, cache,
        )
        // The view model loads by itself once built; the state is read only after isLoading turns
        // false.
        awaitMain("the favourites") { !viewModel.state.value.isLoading }
        val state = viewModel.state.value
        assertEquals(null, state.error)
        // Each section must hold exactly the one id marked above, so any favourite left over from
        // other data would make these checks fail.
        assertEquals(listOf("can-3"), state.canales.map { it.id })
        assertEquals(listOf("rad-3"), state.estaciones.map { it.id })
        assertEquals(listOf("ser-1"), state.series.map { it.id })
        assertEquals(listOf("pel-2"), state.peliculas.map { it.id })
        assertEquals(listOf("can-m3"), state.colaMusica.map { it.id })
        // The lists are saved for the profile, where the next start primes them from.
        val saved = { runBlocking { cache.loadAnyAge("p-libre-1") } }
        // The snapshot is written asynchronously, so the test waits for loadAnyAge, which reads it
        // whatever its age, to find one.
        awaitMain("the snapshot") { saved() != null }
        assertEquals(listOf("rad-3"), saved()?.estaciones?.map { it.id })

        // The state drops the station at once, as the next assertion checks right away, while the
        // server removal arrives later and is polled for.
        viewModel.quitarEstacion(state.estaciones.single())
        assertEquals(emptyList<Any>(), viewModel.state.value.estaciones)
        awaitMain("the removal on the server") { runBlocking { api.getRadioFavoritos() }.estaciones.orEmpty().isEmpty() }
    }
}
