/*
 * Fetches favourite movies from the held repository's movieRepository inside movieCall.
 */
package app.feature.repository

import moviesusecases.movieCall

class RepositoryLoader(val repository: BrowseRepository) {
    suspend fun load() =
        movieCall { repository.movieRepository.fetchFavoriteMovies() }
}
