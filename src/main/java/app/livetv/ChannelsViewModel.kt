package app.livetv

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import radio.usecase.FetchSeriesUseCase as CategoryRepository
import app.livetv.repository.ChannelRepository
import radio.usecase.FetchEpisodesUseCase as StreamRepository
import app.session.SessionPrefs
import com.branodor.features.live_tv.data.local.ChannelsListLocalCache
import com.branodor.features.live_tv.data.model.CategoriaModel
import com.branodor.features.live_tv.data.model.ChannelFilterModel
import com.branodor.features.live_tv.data.model.ChannelModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * seccion stays null until a category is selected; selecting none sets it to "envivo".
 */
data class ChannelsListState(
    val seccion: String? = null,
    val categorias: List<CategoriaModel> = emptyList(),
    val channels: List<ChannelModel> = emptyList(),
    val filter: ChannelFilterModel = ChannelFilterModel(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val esFavoritos: Boolean = false
)

@HiltViewModel
class ChannelsViewModel @Inject constructor(
    val channelRepository: ChannelRepository,
    val categoryRepository: CategoryRepository,
    val epgRepository: ChannelRepository,
    val favoritesRepository: StreamRepository,
    val tokenManager: SessionPrefs,
    val localCache: ChannelsListLocalCache
) : ViewModel() {

    companion object {
        private const val TAG = "ChannelsViewModel"
    }

    val uiState = MutableStateFlow(ChannelsListState())
    val state: StateFlow<ChannelsListState> = uiState.asStateFlow()

    private var categoryJob: Job? = null

    init {
        // Loading starts once, when the ViewModel is created, and runs on viewModelScope, so it is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch { RefreshChannelsAction(this@ChannelsViewModel)() }
    }

    fun selectCategory(categoryId: String?) {
        // A null id selects the "envivo" section, but the filter keeps categoria null.
        val resolvedCategory = categoryId ?: "envivo"
        val filter = ChannelFilterModel(seccion = "envivo", categoria = categoryId)
        uiState.update {
            it.copy(
                seccion = resolvedCategory,
                channels = emptyList(),
                filter = filter,
                esFavoritos = false
            )
        }
        // The cached list is restored first and the filtered load follows it, so the loaded list
        // is the one shown; a newer selection cancels the previous one.
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch {
            RestoreCachedChannelsAction(this@ChannelsViewModel, resolvedCategory)()
            ApplyFilterAction(this@ChannelsViewModel, filter)()
        }
    }

    /**
     * The favourites tab: its list comes from the server's favourite channels (ReloadChannelsAction).
     * Written from its caller (LiveTvFragment's "favoritos" tab), as the radio list's showFavorites.
     */
    fun loadFavorites() {
        uiState.update { it.copy(seccion = "favoritos", esFavoritos = true, isLoading = true) }
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch { ReloadChannelsAction(this@ChannelsViewModel)() }
    }
}
