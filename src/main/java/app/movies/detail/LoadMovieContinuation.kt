/*
 * Runs loadRecommendations for a possibly null id in a coroutineScope, which suspends until its
 * children finish.
 */
package app.movies.detail

import kotlinx.coroutines.coroutineScope

internal suspend fun MovieDetailViewModel.loadMovieContinuation(movieId: String?) {
    coroutineScope { loadRecommendations(movieId) }
}
