/*
 * When invoked, sends an episode's position in whole seconds and its completed flag for id, season
 * and episodeId, and returns the ApiService result untyped.
 */
package app.progress2

import com.branodor.core.network.api.dto.session.ProgresoEpisodioRequestDto

internal class SaveEpisodeProgressLambda(
    val repository: ProgressRepository,
    val id: String,
    val season: Int,
    val episodeId: Int,
    val positionSeconds: Int,
    val completed: Boolean
) {
    internal suspend operator fun invoke(): Any? {
        val request = ProgresoEpisodioRequestDto(segundo = positionSeconds, completado = completed)
        return repository.apiService.saveEpisodioProgreso(id, season, episodeId, request)
    }
}
