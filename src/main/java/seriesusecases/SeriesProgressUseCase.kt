package seriesusecases

import app.common.safeApiCall
import app.player.state.Result
import app.progress.SeriesProgressRepository
import app.series.remote.FetchFavoriteSeries
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The profile's favourite series, over the series [repository] (SwitchingProvider2 builds it as
 * SeriesProgressUseCase(repository); SeriesListViewModel named it RemoteLocalCache). The call runs
 * on the remote source's IO dispatcher and gives Success with List<SeriesModel>, or ErrorState.
 */
class SeriesProgressUseCase @Inject constructor(val repository: SeriesProgressRepository) {
    suspend fun loadFavorites(): Result {
        val remote = repository.remote
        return withContext(remote.ioDispatcher) { safeApiCall(remote.errorHandler) { FetchFavoriteSeries(remote)() } }
    }
}
