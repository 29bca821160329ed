/*
 * When invoked, fetches one episode's progress for the given id, season and episodeId through the
 * repository's ApiService.
 */
package app.progress2

import com.branodor.core.network.api.dto.series.EpisodioProgresoResponseDto

internal class FetchEpisodeProgressLambda(
    val repository: ProgressRepository,
    val id: String,
    val season: Int,
    val episodeId: Int
) {
    internal suspend operator fun invoke(): EpisodioProgresoResponseDto = repository.apiService.getEpisodioProgreso(id, season, episodeId)
}
