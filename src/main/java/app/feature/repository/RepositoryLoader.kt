package app.feature.repository

import app.movies.data.FetchFavoriteMovies

class RepositoryLoader(val repository: BrowseRepository) {
    /**
     * Both arguments come from the same movieRepository instance.
     */
    suspend fun load() =
        avoidRecursion(repository.movieRepository.apiService, FetchFavoriteMovies(repository.movieRepository))
}
