package seriesusecases

import app.common.safeApiCall
import app.player.state.Result
import app.progress.SeriesProgressRepository
import app.series.remote.ToggleSeriesFavorite
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The series favourite toggle over the series [repository] (SwitchingProvider2 builds it as
 * SeriesProgressHolder(repository); SeriesDetailViewModel named it FavoriteRepository). The call
 * runs on the remote source's IO dispatcher and gives Success, or ErrorState when it fails.
 */
class SeriesProgressHolder @Inject constructor(val repository: SeriesProgressRepository) {
    suspend fun toggleSeriesFavorite(seriesId: String): Result {
        val remote = repository.remote
        return withContext(remote.ioDispatcher) { safeApiCall(remote.errorHandler) { ToggleSeriesFavorite(remote, seriesId)() } }
    }
}
