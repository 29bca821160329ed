package app.radio.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.radio.domain.RadioFilterUseCase
import app.radio.domain.RepositoryHolderC
import app.session.SessionPrefs
import com.branodor.features.radio.data.local.RadioListLocalCache
import com.branodor.features.radio.data.model.RadioFilterModel
import com.branodor.features.radio.data.model.RadioStationModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The radio station list (app's view-model provider, case 23). The work is in the jobs beside it:
 * RestoreCachedStationsJob, RefreshStationsJob, LoadStationsJob, LoadFavoriteStationsJob and
 * ApplyCategoryJob (the favourite toggle with its roll-back).
 */
@HiltViewModel
class RadioListViewModel @Inject constructor(
    val filterUseCase: RadioFilterUseCase,
    val liveTvFilterUseCase: RadioFilterUseCase,
    val repositoryHolder: RepositoryHolderC,
    val tokenManager: SessionPrefs,
    val cache: RadioListLocalCache,
) : ViewModel() {

    val state = MutableStateFlow(
        RadioListState(emptyList(), RadioFilterModel(), false, null, "radio", false, emptyList(), null)
    )

    init {
        viewModelScope.launch { RestoreCachedStationsJob(this@RadioListViewModel) }
        viewModelScope.launch { RefreshStationsJob(this@RadioListViewModel, RadioFilterModel()) }
        viewModelScope.launch { LoadStationsJob(this@RadioListViewModel) }
    }

    /** A null id shows every station again. */
    fun selectCategory(categoriaId: String?) {
        val filter = RadioFilterModel(categoria = categoriaId)
        state.update { it.copy(filter = filter, categoriaId = categoriaId, seccion = "radio", esFavoritos = false) }
        viewModelScope.launch { RefreshStationsJob(this@RadioListViewModel, filter) }
    }

    fun showFavorites() {
        state.update { it.copy(seccion = "favoritos", esFavoritos = true, isLoading = true) }
        viewModelScope.launch { LoadFavoriteStationsJob(this@RadioListViewModel) }
    }

    /**
     * The station of the list with this number, or null. Written from its caller (the radio
     * screen's number keys, StationLookupTask).
     */
    fun findByNumber(numero: Int): RadioStationModel? = state.value.stations.firstOrNull { it.numero == numero }

    /** The station's favourite flag flips at once; ApplyCategoryJob puts the list back if the server refuses. */
    fun selectStation(stationId: String) {
        val previous = state.value.stations
        state.update { st -> st.copy(stations = previous.map { if (it.id == stationId) it.copy(esFavorito = !it.esFavorito) else it }) }
        viewModelScope.launch { ApplyCategoryJob(this@RadioListViewModel, stationId, previous) }
    }
}
