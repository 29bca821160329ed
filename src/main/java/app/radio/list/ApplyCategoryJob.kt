/*
 * Fetches stations for the category named by nombre and, on any result other than Success, puts
 * the caller's previous station list back into state. The fetch runs FetchCategory on the
 * repository holder's dispatcher, inside safeApiCall with that holder's errorHandler. The state
 * write rereads the current value and retries compareAndSet until no concurrent update slips in
 * between.
 */
package app.radio.list

import app.common.safeApiCall
import app.player.state.Success
import app.radio.data.FetchCategory
import com.branodor.features.radio.data.model.RadioStationModel
import kotlinx.coroutines.withContext

suspend fun ApplyCategoryJob(viewModel: RadioListViewModel,
                                    nombre: String,
                                    previous: List<RadioStationModel>) {
        // getOrNull turns a thrown exception into null, and the check below treats null the same
        // as a failed result.
        val result = runCatching {
            val fetchStationsByCategoryUseCaseC = viewModel.repositoryHolder.repository.repository
            withContext(fetchStationsByCategoryUseCaseC.dispatcher) {
                safeApiCall(fetchStationsByCategoryUseCaseC.errorHandler) { FetchCategory(
                    repositoryHolderC = fetchStationsByCategoryUseCaseC,
                    nombre = nombre
                )() }
            }
        }.getOrNull()
        // Anything but a successful fetch puts the previous stations back
        if (result !is Success) {
            val mutableStateFlow = viewModel.state
            do {
                val current = mutableStateFlow.value
            } while (!mutableStateFlow.compareAndSet(current, current.copy(stations = previous)))
        }
    }
