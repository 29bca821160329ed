package seriesusecases

import app.common.safeApiCall
import app.player.state.Result
import app.progress.SeriesProgressRepository
import app.series.remote.FetchFilteredSeries
import app.series.remote.FetchSeriesDetail
import app.series.remote.FetchSeriesGenres
import com.branodor.features.series.data.model.SeriesFilterModel
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The series use cases over the series [repository] (also named app.series.detail.SeriesRepository).
 * SwitchingProvider2 gives each view model slot its own instance, SeriesRepository(repository,
 * selector), and the selector picks the call that slot makes; here each call is its own member and
 * the slot calls it by name. The calls run on the remote source's IO dispatcher and give Success
 * with the answer, or ErrorState when they fail.
 */
class SeriesRepository @Inject constructor(val repository: SeriesProgressRepository) {

    /** Selector 4: the series that match [filter] (List<SeriesModel>). */
    suspend fun loadSeries(filter: SeriesFilterModel): Result {
        val remote = repository.remote
        return withContext(remote.ioDispatcher) { safeApiCall(remote.errorHandler) { FetchFilteredSeries(remote, filter)() } }
    }

    /** Selector 1: the series genres (List<SeriesGenreModel>). */
    suspend fun loadGenres(): Result {
        val remote = repository.remote
        return withContext(remote.ioDispatcher) { safeApiCall(remote.errorHandler) { FetchSeriesGenres(remote)() } }
    }

    /** Selector 3: the series' detail with its seasons and episodes (SeriesDetailModel). */
    suspend fun fetchSeriesDetail(seriesId: String): Result {
        val remote = repository.remote
        return withContext(remote.ioDispatcher) { safeApiCall(remote.errorHandler) { FetchSeriesDetail(remote, seriesId)() } }
    }

    /** Selector 0: the episode to resume (EpisodeProgressModel or null), as the repository's findLatestProgress finds it. */
    suspend fun fetchResume(seriesId: String): Result {
        val remote = repository.remote
        return withContext(remote.ioDispatcher) { safeApiCall(remote.errorHandler) { repository.findLatestProgress(seriesId) } }
    }
}
