package app.radio.domain

import app.collect.LiveTvMapper
import app.common.safeApiCall
import app.player.state.Result
import kotlinx.coroutines.withContext

/**
 * Keeps one LiveTvMapper, fixed when constructed.
 */
class RepositoryHolder(
    val repository: LiveTvMapper,
) {
    /**
     * The profile's favourite stations (BibliotecaViewModel's loader; SwitchingProvider2 builds it
     * as RadioLoadUseCase(liveTvMapper)): Success with List<RadioStationModel>, or ErrorState.
     */
    suspend operator fun invoke(): Result {
        val dataSource = repository.repository
        return withContext(dataSource.dispatcher) {
            safeApiCall(dataSource.errorHandler) {
                dataSource.apiService.getRadioFavoritos().estaciones.orEmpty().mapNotNull { dataSource.toRadioStationModel(it) }
            }
        }
    }
}
