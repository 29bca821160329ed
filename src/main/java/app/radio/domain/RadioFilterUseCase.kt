package app.radio.domain

import app.collect.LiveTvMapper
import com.branodor.features.radio.data.model.RadioFilterModel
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

    // Runs the filter update on the data source's own context
    suspend fun applyFilter(filter: RadioFilterModel): ApiResult<Unit> {
        val dataSource = repository.dataSource
        // Suspends until saveFilter finishes on the data source's dispatcher, then returns its
        // result.
        return withContext(dataSource.dispatcher) { dataSource.saveFilter(filter) }
    }
}
