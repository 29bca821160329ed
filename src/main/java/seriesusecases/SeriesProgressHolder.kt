package seriesusecases

import app.common.safeApiCall
import app.player.state.Result
import app.progress.SeriesProgressRepository
import app.series.remote.ToggleSeriesFavorite
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Written from its callers (BibliotecaViewModel's quitarSerie, SeriesDetailViewModel's
 * favoriteRepository; SwitchingProvider2 builds it as SeriesProgressHolder(repository)): toggles a
 * series' favourite on the server, on the remote source's IO dispatcher; Success, or ErrorState
 * when the call fails.
 */
class SeriesProgressHolder @Inject constructor(val repository: SeriesProgressRepository) {
    suspend fun toggleSeriesFavorite(seriesId: String): Result {
        val remote = repository.remote
        return withContext(remote.ioDispatcher) { safeApiCall(remote.errorHandler) { ToggleSeriesFavorite(remote, seriesId)() } }
    }
}
