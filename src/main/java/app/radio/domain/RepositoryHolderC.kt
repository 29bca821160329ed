/*
 * Sends a station-favourite request through FetchCategory on the data source's dispatcher, inside
 * safeApiCall with the data source's error handler.
 */
package app.radio.domain

import app.collect.LiveTvMapper
import app.common.safeApiCall
import app.player.state.Result
import app.radio.data.FetchCategory
import kotlinx.coroutines.withContext

class RepositoryHolderC(
    val repository: LiveTvMapper,
) {
    /** Toggles the station's favourite on the server (BibliotecaViewModel's quitarEstacion). */
    suspend operator fun invoke(stationId: String): Result {
        val dataSource = repository.repository
        return withContext(dataSource.dispatcher) {
            // A new FetchCategory is built for each call and invoked at once.
            safeApiCall(dataSource.errorHandler) { FetchCategory(dataSource, stationId)() }
        }
    }
}
