package app.radio.domain

import app.collect.LiveTvMapper
import com.branodor.features.radio.data.model.RadioFilterModel
import app.common.safeApiCall
import app.player.state.Result
import kotlinx.coroutines.withContext

class RadioFilterUseCase(
    repository: LiveTvMapper,
    variant: Int,
) {
    val repository: LiveTvMapper

    init {
        // Both branches assign the same repository, so variant does not change behaviour.
        when (variant) {
            1 -> this.repository = repository
            else -> this.repository = repository
        }
    }

    // Fetches the stations for the filter on the data source's own context
    suspend fun applyFilter(filter: RadioFilterModel): Result {
        val dataSource = repository.repository
        // Suspends until the fetch finishes on the data source's dispatcher, then returns its
        // result.
        return withContext(dataSource.dispatcher) { safeApiCall(dataSource.errorHandler) { dataSource.getEstaciones(filter) } }
    }
}
