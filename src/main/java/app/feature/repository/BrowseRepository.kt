package app.feature.repository

import app.data.FavoriteStore
import app.movies.data.MovieRepository
import app.network.error.ErrorHandler.BackendException
import app.session.SessionPrefs
import com.branodor.features.movies.data.model.MovieProgressModel

/**
 * Stand-in for the movie browse repository the app's provider builds (SwitchingProvider id 46,
 * also named app.movies.browse and moviesdata.BrowseRepository): the remote movie repository, the
 * favourite store and session prefs, built like SeriesProgressRepository. Its callers read
 * [movieRepository] and the movie's progress ([load]).
 */
class BrowseRepository(
    val movieRepository: MovieRepository,
    val favoriteStore: FavoriteStore,
    val sessionPrefs: SessionPrefs
) {
    /**
     * The movie's progress as the server keeps it (getPeliculaProgreso: 0 s and not completed when
     * there is none), or null when the call fails. The detail screen judges it (past 60 s, not
     * completed) and auto-resume needs it non-null.
     */
    suspend fun load(movieId: String): MovieProgressModel? =
        try {
            movieRepository.fetchMovieProgress(movieId)
        } catch (e: BackendException) {
            null
        }
}
