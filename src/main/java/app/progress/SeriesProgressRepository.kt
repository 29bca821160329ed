/*
 * Builds per-episode watch progress for a series by combining server data with playback positions
 * stored locally for the current profile. loadSeasonProgress fetches the series' remote progress,
 * keeps one season and then lays local entries over it. findLatestProgress looks locally first,
 * for the session profile and then for any profile, and asks the server only when no usable local
 * entry is found. Both methods read the profile id from SessionPrefs, and both build
 * EpisodeProgressModel values from local positions in the same way.
 */
package app.progress

import app.data.FavoriteStore
import app.player.state.Success
import app.series.remote.FetchFirstEpisodeProgress
import app.series.remote.FetchSeriesProgress
import app.series.remote.SeriesRepository
import app.session.SessionPrefs
import app.ui.util.AppUiUtils
import com.branodor.features.series.data.model.EpisodeProgressModel
import app.common.safeApiCall

class SeriesProgressRepository(
    val remote: SeriesRepository,
    val progressDao: FavoriteStore,
    val tokenManager: SessionPrefs
) {
    suspend fun loadSeasonProgress(
        seriesId: String,
        seasonNumber: Int,
        episodeNumbers: List<Int>
    ): Map<String, EpisodeProgressModel> {
        val profileId = tokenManager.getProfileId() ?: ""

        // A failed or non-Success call yields an empty map, so local entries are still returned.
        // Remote entries are keyed "t<season>-e<episode>" to match the local keys.
        val remoteProgress = when (val result = safeApiCall(remote.errorHandler) { FetchSeriesProgress(remote, seriesId)() }) {
            is Success -> (result.value as List<EpisodeProgressModel>).filter { it.temporadaNumero == seasonNumber }.associateBy { "t${it.temporadaNumero}-e${it.episodioNumero}" }
            else -> emptyMap()
        }

        // Local entries are keyed as series-<id>-t<season>-e<episode>
        val localByEpisode = episodeNumbers.mapNotNull { episodeNumber ->
            val contentId = "series-${seriesId}-t${seasonNumber}-e${episodeNumber}"
            progressDao.getProgress(contentId, profileId)?.let { p ->
                if (p.positionMs > 5000L) {
                    val key = "t${seasonNumber}-e${episodeNumber}"
                    // Seconds are truncated, so a position of 65500 ms gives 65.
                    key to EpisodeProgressModel(
                        serieId = seriesId,
                        temporadaNumero = seasonNumber,
                        episodioNumero = episodeNumber,
                        segundo = (p.positionMs / 1000).toInt(),
                        completado = AppUiUtils.isNearlyComplete(p)
                    )
                } else null
            }
        }.toMap()

        // On a shared key the right-hand map wins, so local progress replaces remote progress for
        // that episode.
        return remoteProgress + localByEpisode
    }

    suspend fun findLatestProgress(seriesId: String): EpisodeProgressModel? {
        val profileId = tokenManager.getProfileId() ?: ""
        // The trailing % matches every season and episode entry stored for this series.
        val likePattern = "series-$seriesId-t%"

        val progress = progressDao.getLatestProgress(likePattern, profileId)
            ?: progressDao.getLatestProgressAnyProfile(likePattern)
        if (progress != null && progress.positionMs > 5000L) {
            // For "series-42-t3-e7" this gives season 3 and episode 7. An id that does not match
            // gives 0 and falls through to the remote call.
            val regex = Regex("series-.+-t(\\d+)-e(\\d+)$").find(progress.contentId)
            val season = regex?.groupValues?.get(1)?.toIntOrNull() ?: 0
            val episode = regex?.groupValues?.get(2)?.toIntOrNull() ?: 0
            if (season > 0 && episode > 0) {
                return EpisodeProgressModel(
                    serieId = seriesId,
                    temporadaNumero = season,
                    episodioNumero = episode,
                    segundo = (progress.positionMs / 1000).toInt(),
                    completado = AppUiUtils.isNearlyComplete(progress)
                )
            }
        }

        return when (val result = safeApiCall(remote.errorHandler) { FetchFirstEpisodeProgress(remote, seriesId)() }) {
            is Success -> (result.value as EpisodeProgressModel).takeIf {
                // Remote progress is used only if it points to a real episode, is past 60 seconds
                // and is not marked complete.
                it.temporadaNumero > 0 && it.episodioNumero > 0 && it.segundo > 60 && !it.completado
            }
            else -> null
        }
    }
}
