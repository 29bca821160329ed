package app.feature.repository

import moviesusecases.movieCall

/**
 * Holds [repository]; its one call toggles a movie's favourite.
 */
class RepositoryWrapper(val repository: BrowseRepository) {
    /** Success when the server took the toggle, else ErrorState with the movie repository's error. */
    suspend fun toggleFavorite(movieId: String) =
        movieCall { repository.movieRepository.toggleFavorite(movieId) }
}
