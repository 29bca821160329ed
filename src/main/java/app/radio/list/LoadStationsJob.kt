/*
 * Fetches radio categories with FetchStations on the repository holder's dispatcher, wrapped in
 * safeApiCall with its errorHandler. On Success it stores the data as categorias through a
 * compareAndSet retry loop. Any other result leaves state unchanged.
 */
package app.radio.list

import app.common.safeApiCall
import app.player.state.Success
import app.radio.data.FetchStations
import com.branodor.features.radio.data.model.RadioCategoriaModel
import kotlinx.coroutines.withContext

suspend fun LoadStationsJob(viewModel: RadioListViewModel) {
        val repositoryHolderC = viewModel.liveTvFilterUseCase.repository.repository
        val safeApiCall = withContext(repositoryHolderC.dispatcher) {
            safeApiCall(repositoryHolderC.errorHandler) { FetchStations(repositoryHolderC)() }
        }
        val succesDataRadio = safeApiCall as? Success
        if (succesDataRadio != null) {
            val mutableStateFlow = viewModel.state
            do {
                val current = mutableStateFlow.value
            } while (!mutableStateFlow.compareAndSet(current, current.copy(categorias = succesDataRadio.data as List<RadioCategoriaModel>)))
        }
    }
