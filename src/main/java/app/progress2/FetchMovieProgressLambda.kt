/*
 * When invoked, fetches a movie's progress for id through the repository's ApiService.
 */
package app.progress2

import com.branodor.core.network.api.dto.movies.MovieProgressResponseDto

internal class FetchMovieProgressLambda(
    val repository: ProgressRepository,
    val id: String
) {
    internal suspend operator fun invoke(): MovieProgressResponseDto = repository.apiService.getPeliculaProgreso(id)
}
