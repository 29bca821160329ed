/*
 * Applies a default RadioFilterModel, keeps only stations with esFavorito set, stores them in
 * state and clears isLoading. An ErrorState instead clears isLoading and stores the message from
 * toErrorMessage. Any other result leaves state untouched.
 */
package app.radio.list

import app.player.state.Success
import app.player.state.ErrorState
import com.branodor.features.radio.data.model.RadioFilterModel
import com.branodor.features.radio.data.model.RadioStationModel
import app.network.error.toErrorMessage

suspend fun LoadFavoriteStationsJob(viewModel: RadioListViewModel) {
        val applyFilterUseCaseC = viewModel.filterUseCase
        val result = applyFilterUseCaseC.applyFilter(RadioFilterModel())
        if (result is Success) {
            val mutableStateFlow = viewModel.state
            do {
                val current = mutableStateFlow.value
                // The favorites list is rebuilt inside the retry loop, so each compareAndSet
                // attempt filters the result afresh. For example, stations A (favorite), B and C
                // (favorite) give [A, C].
                val favorites = ArrayList<RadioStationModel>()
                for (station in result.data as Iterable<*>) {
                    if ((station as RadioStationModel).esFavorito) {
                        favorites.add(station)
                    }
                }
            } while (!mutableStateFlow.compareAndSet(current, current.copy(stations = favorites, isLoading = false)))
        } else if (result is ErrorState) {
            val mutableStateFlow = viewModel.state
            do {
                val current = mutableStateFlow.value
            } while (!mutableStateFlow.compareAndSet(current, current.copy(isLoading = false, error = toErrorMessage(result.error))))
        }
    }
