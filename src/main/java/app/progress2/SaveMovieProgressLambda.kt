/*
 * When invoked, sends a movie's position in whole seconds and its completed flag for id, and
 * returns the ApiService result untyped.
 */
package app.progress2

import com.branodor.core.network.api.dto.session.ProgresoRequestDto

internal class SaveMovieProgressLambda(
    val repository: ProgressRepository,
    val id: String,
    val positionSeconds: Int,
    val completed: Boolean
) {
    internal suspend operator fun invoke(): Any? {
        val request = ProgresoRequestDto(segundo = positionSeconds, completada = completed)
        return repository.apiService.savePeliculaProgreso(id, request)
    }
}
