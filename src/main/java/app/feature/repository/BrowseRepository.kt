package app.feature.repository

import app.data.FavoriteStore
import app.movies.data.MovieRepository
import app.session.SessionPrefs

/**
 * Stand-in for the movie browse repository the app's provider builds (SwitchingProvider id 46,
 * also named app.movies.browse and moviesdata.BrowseRepository): the remote movie repository, the
 * favourite store and session prefs, built like SeriesProgressRepository. Its callers read only
 * [movieRepository].
 */
class BrowseRepository(
    val movieRepository: MovieRepository,
    val favoriteStore: FavoriteStore,
    val sessionPrefs: SessionPrefs
)
