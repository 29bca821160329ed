/*
 * Loads movies, genres, favorites and playback progress from the API service and maps the transfer
 * objects into feature models. Each call runs inside runCatchingCancellable and passes any caught
 * failure to the error handler's throwAsBackendError, so callers get that outcome rather than the
 * raw exception.
 */
package app.movies.data

import com.branodor.core.network.toAbsoluteUrl
import app.network.error.ErrorHandler
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.home.ContentItemDto
import com.branodor.core.network.api.dto.home.resolvePosterUrl
import com.branodor.features.movies.data.model.MovieFilterModel
import com.branodor.features.movies.data.model.MovieGenreModel
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.movies.data.model.MovieProgressModel

class MovieRepository(
    private val apiService: ApiService,
    private val errorHandler: ErrorHandler,
) {
    // List items carry only the summary fields; the rest stays empty.
    private fun ContentItemDto.toMovieModel() = MovieModel(
        id.orEmpty(),
        titulo ?: nombre.orEmpty(),
        null,
        anio,
        null,
        null,
        null,
        null,
        null,
        null,
        emptyList(),
        emptyList(),
        null,
        resolvePosterUrl(),
        null,
        null,
        null,
        null,
        null,
        free,
    )

    /**
     * Forwards the filter's genre, search and sort values and never excludes genres. A missing
     * list yields an empty result rather than an error.
     */
    suspend fun fetchMovies(filter: MovieFilterModel): List<MovieModel> =
        runCatchingCancellable {
            apiService.getPeliculas(
                generoId = filter.generoId,
                buscar = filter.buscar,
                orden = filter.orden,
                excluirGeneros = null,
            ).peliculas.orEmpty().map { it.toMovieModel() }
        }.getOrElse { errorHandler.throwAsBackendError(it) }

    suspend fun fetchMovieDetail(movieId: String) =
        runCatchingCancellable {
            // A response without a movie object throws here, and getOrElse then routes that to the
            // error handler like any network failure.
            val pelicula = apiService.getPelicula(movieId).pelicula
                ?: error("Movie detail not found")
            // The banner prefers bannerDetalleUrl and falls back to bannerUrl before it becomes an
            // absolute URL. Unlike list items, the title has no nombre fallback.
            MovieModel(
                pelicula.id.orEmpty(),
                pelicula.titulo.orEmpty(),
                pelicula.sinopsis,
                pelicula.anio,
                pelicula.pais,
                pelicula.duracionSeg,
                pelicula.duracion,
                pelicula.puntuacion,
                pelicula.genero,
                pelicula.generoId,
                pelicula.generosTmdb.orEmpty(),
                pelicula.reparto.orEmpty(),
                pelicula.director,
                pelicula.posterUrl.toAbsoluteUrl(),
                (pelicula.bannerDetalleUrl ?: pelicula.bannerUrl).toAbsoluteUrl(),
                pelicula.backdropUrl.toAbsoluteUrl(),
                pelicula.logoUrl.toAbsoluteUrl(),
                pelicula.tmdbId,
                pelicula.updatedAt,
                pelicula.free,
            )
        }.getOrElse { errorHandler.throwAsBackendError(it) }

    suspend fun fetchMovieGenres(): List<MovieGenreModel> =
        runCatchingCancellable {
            // Genres without an id are dropped instead of being given an empty key.
            apiService.getPeliculasGeneros().generos.orEmpty().mapNotNull { genre ->
                genre.id?.let { MovieGenreModel(it, genre.nombre.orEmpty()) }
            }
        }.getOrElse { errorHandler.throwAsBackendError(it) }

    suspend fun fetchFavoriteMovies(): List<MovieModel> =
        runCatchingCancellable {
            // Favorites reuse the summary mapping, so only list-level fields are filled.
            apiService.getPeliculasFavoritos().peliculas.orEmpty().map { it.toMovieModel() }
        }.getOrElse { errorHandler.throwAsBackendError(it) }

    /**
     * The explicit Unit type argument discards whatever the toggle call returns.
     */
    suspend fun toggleFavorite(movieId: String) =
        runCatchingCancellable<Unit> { apiService.togglePeliculaFavorito(movieId) }
            .getOrElse { errorHandler.throwAsBackendError(it) }

    suspend fun fetchMovieProgress(movieId: String) =
        runCatchingCancellable {
            val data = apiService.getPeliculaProgreso(movieId).data
            // Absent progress data reads as second 0 and not completed.
            MovieProgressModel(
                segundo = data?.segundo ?: 0,
                completada = data?.completada ?: false,
            )
        }.getOrElse { errorHandler.throwAsBackendError(it) }
}
