package moviesusecases

import app.feature.repository.BrowseRepository
import app.network.error.ErrorHandler.BackendException
import app.player.state.ErrorState
import app.player.state.Result
import app.player.state.Success
import com.branodor.features.movies.data.model.MovieFilterModel

/**
 * The movie list use cases over the browse [repository]. SwitchingProvider2 gives each view model
 * slot its own instance, MoviesUseCase(repository, selector), and the selector picks the call that
 * slot makes; here each call is its own member and the slot calls it by name. They give Success
 * with the answer, or ErrorState with the error the movie repository's BackendException holds.
 */
class MoviesUseCase(val repository: BrowseRepository) {

    /** Selector 3: the movies that match [filter] (List<MovieModel>). */
    suspend fun fetchMovies(filter: MovieFilterModel): Result = movieCall { repository.movieRepository.fetchMovies(filter) }

    /** Selector 1: the movie's detail (MovieModel). */
    suspend fun fetchMovieDetail(movieId: String): Result = movieCall { repository.movieRepository.fetchMovieDetail(movieId) }

    /** Selector 0: the movie genres (List<MovieGenreModel>). */
    suspend fun fetchGenres(): Result = movieCall { repository.movieRepository.fetchMovieGenres() }
}

/** The movie repository's answer as Success, or its BackendException's error as ErrorState. */
suspend fun movieCall(call: suspend () -> Any?): Result =
    try {
        Success(call())
    } catch (e: BackendException) {
        ErrorState(e.error)
    }
