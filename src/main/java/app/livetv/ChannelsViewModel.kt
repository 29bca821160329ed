package app.livetv

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livetv.repository.CategoryRepository
import app.livetv.repository.ChannelRepository
import app.livetv.repository.StreamRepository
import app.session.SessionPrefs
import com.branodor.features.live_tv.data.local.ChannelsListLocalCache
import com.branodor.features.live_tv.data.model.CategoriaModel
import com.branodor.features.live_tv.data.model.ChannelFilterModel
import com.branodor.features.live_tv.data.model.ChannelModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * seccion stays null until the first refresh sets it to "envivo", unless a category was already
 * chosen.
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
    private val channelRepository: ChannelRepository,
    private val categoryRepository: CategoryRepository,
    private val epgRepository: ChannelRepository,
    private val streamRepository: StreamRepository,
    private val tokenManager: SessionPrefs,
    private val localCache: ChannelsListLocalCache
) : ViewModel() {

    companion object {
        private const val TAG = "ChannelsViewModel"
    }

    private val _state = MutableStateFlow(ChannelsListState())
    val state: StateFlow<ChannelsListState> = _state.asStateFlow()

    init {
        // Loading starts once, when the ViewModel is created, and runs on viewModelScope, so it is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch { refreshList() }
    }

    /**
     * Loads the streams and categories into their caches and updates the
     * loading/error state.
     */
    private suspend fun refreshList() {
        _state.update { it.copy(isLoading = true, error = null) }
        try {
            streamRepository.populateIptv()
            // Only fills in the default, so a category picked while streams were loading is kept.
            if (_state.value.seccion == null) {
                _state.update { it.copy(seccion = "envivo") }
            }
            // Loading ends before categories are fetched, so a failure in populateCategories still
            // lands in the catch below and sets error.
            _state.value = _state.value.copy(
                isLoading = false,
                channels = emptyList()
            )
            categoryRepository.populateCategories()
        } catch (e: Exception) {
            Log.e(TAG, "Error: ${e.message}")
            _state.update { it.copy(isLoading = false, error = e.message) }
        }
    }

    fun selectCategory(categoryId: String?) {
        // A null id selects the "envivo" section, but the filter keeps categoriaId null.
        val resolvedCategory = categoryId ?: "envivo"
        val filter = ChannelFilterModel(tipo = "envivo", categoriaId = categoryId)
        _state.update {
            it.copy(
                seccion = resolvedCategory,
                channels = emptyList(),
                filter = filter,
                esFavoritos = false
            )
        }
        // These two coroutines run independently: whichever updates state last decides which
        // channel list is shown.
        viewModelScope.launch { restoreCachedChannels(resolvedCategory) }
        viewModelScope.launch { applyFilter(filter) }
    }

    private suspend fun restoreCachedChannels(seccion: String) {
        try {
            val cached = localCache.readCategory(seccion)
            // An empty cache leaves the current channels untouched.
            if (cached.isEmpty()) return
            val favoritos = channelRepository.obtenerFavoritosHoy(tokenManager.getToken() ?: "")
            // Non-free cached channels get a blank streamUrl, which the player launcher treats as
            // Premium. Sorting puts favourites first, then non-free before free within each group,
            // since false sorts before true.
            val cachedChannels = cached.map { entity ->
                ChannelModel(
                    id = entity.id,
                    nombre = entity.nombre,
                    esFavorito = entity.id in favoritos,
                    portadaVertical = entity.portadaVertical,
                    portadaHorizontal = entity.portadaHorizontal,
                    streamUrl = if (entity.gratis) entity.streamUrl else "",
                    gratis = entity.gratis
                )
            }.sortedWith(compareByDescending<ChannelModel> { it.esFavorito }.thenBy { it.gratis })
            _state.update { it.copy(channels = cachedChannels, error = null) }
        } catch (e: Exception) {
            Log.e(TAG, "Error: ${e.message}")
        }
    }

    private suspend fun applyFilter(filter: ChannelFilterModel) {
        try {
            val channels = channelRepository.getChannels(filter)
            _state.update { it.copy(channels = channels, error = null) }
        } catch (e: Exception) {
            Log.e(TAG, "Error: ${e.message}")
            _state.update { it.copy(error = e.message) }
        }
    }
}
