/*
 * Refreshes stations for the given filter. It first clears any error and sets isLoading, then runs
 * the filter use case and writes back either the stations or an error message. After a successful
 * load, the list is cached together with the current time and the token. This happens only when
 * the section is "radio", the filter equals a fresh RadioFilterModel(), at least one station came
 * back and a token exists.
 */
package app.radio.list

import app.player.state.Success
import app.player.state.ErrorState
import com.branodor.features.radio.data.local.RadioListCachePayload
import com.branodor.features.radio.data.model.RadioFilterModel
import com.branodor.features.radio.data.model.RadioStationModel
import app.network.error.toErrorMessage

suspend fun RefreshStationsJob(viewModel: RadioListViewModel,
                                      radioFilterModel: RadioFilterModel) {
        val mutableStateFlow = viewModel.state
        // Show the loading state only while there is nothing to display yet
        val empty = mutableStateFlow.value.stations.isEmpty()
        do {
            val current = mutableStateFlow.value
        } while (!mutableStateFlow.compareAndSet(current, current.copy(isLoading = empty, error = null)))
        val applyFilterUseCaseC = viewModel.filterUseCase
        val result = applyFilterUseCaseC.applyFilter(radioFilterModel)
        if (result is Success) {
            do {
                val current = mutableStateFlow.value
            } while (!mutableStateFlow.compareAndSet(current, current.copy(stations = result.data as List<RadioStationModel>, isLoading = false)))
            // Only the unfiltered radio list is cached
            val updated = mutableStateFlow.value
            if (updated.seccion == "radio" && updated.filter == RadioFilterModel()) {
                val stations = updated.stations
                if (stations.isNotEmpty()) {
                    val token = viewModel.tokenManager.getToken()
                    if (token != null) {
                        viewModel.cache.save(RadioListCachePayload(System.currentTimeMillis(), token, stations))
                    }
                }
            }
        } else if (result is ErrorState) {
            // Any result that is neither Success nor ErrorState leaves isLoading as it was set
            // above.
            do {
                val current = mutableStateFlow.value
            } while (!mutableStateFlow.compareAndSet(current, current.copy(isLoading = false, error = toErrorMessage(result.error))))
        }
    }
