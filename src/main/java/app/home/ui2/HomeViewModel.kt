package app.home.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.source.HomeSource
import app.player.state.Success
import app.session.SessionPrefs
import com.branodor.features.home.data.local.HomeCachePayload
import com.branodor.features.home.data.model.ContinueWatchingModel
import com.branodor.features.home.data.local.HomeLocalCache
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Only homeSource is read in this class; the state it collects lives in viewModelScope and is
 * cancelled with the ViewModel.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(

    internal val moviesSource: HomeSource,
    internal val seriesSource: HomeSource,
    internal val homeSource:  HomeSource,
    private val tokenManager: SessionPrefs,
    private val localCache: HomeLocalCache,

) : ViewModel() {

    // ── Estado de UI ──────────────────────────────────────────────────────
    // estado MutableStateFlow: modificable internamente
    internal val _uiState = MutableStateFlow(HomeState())
    // uiState: expuesto como StateFlow, la pantalla solo lee, no puede modificar
    val uiState = _uiState.asStateFlow()

    init {
        // Offline-first: the cached home for the profile first, then a load when it is stale.
        viewModelScope.launch { HomeRefreshCoroutine(this@HomeViewModel).invoke() }
    }

    /**
     * Guarda el estado actual en caché local.
     * Solo si hay un perfil activo y hay secciones cargadas.
     */
    suspend fun saveToCache() {
        // Without an active profile nothing is written.
        val profileId = tokenManager.getProfileId() ?: return
        // An empty section list means nothing is written.
        val current   = uiState.value.takeUnless { it.secciones.isEmpty() } ?: return

        // savedAt is wall-clock milliseconds; loadFromCache copies it into lastLoadedAt.
        localCache.save(HomeCachePayload(
            perfilId       = profileId,
            heroItems       = current.heroItems,
            secciones       = current.secciones,
            continueWatching = current.continueWatching,
            savedAt         = System.currentTimeMillis()
        ))
    }

    internal suspend fun loadFromCache() {
        val profileId = tokenManager.getProfileId() ?: return
        val cached    = localCache.loadAnyAge(profileId) ?: return

        // lastLoadedAt takes the cache time rather than now, so staleness is measured from when
        // the data was saved; isLoading is left unchanged.
        _uiState.updateAndGet { current ->
            current.copy(
                heroItems        = cached.heroItems,
                secciones        = cached.secciones,
                continueWatching = cached.continueWatching,
                lastLoadedAt     = cached.savedAt
            )
        }
    }

    fun refreshIfStale() {
        val now          = System.currentTimeMillis()
        val isFirstLoad  = _uiState.value.secciones.isEmpty()
        // 5 * 60 * 1000 = 300000 ms; with lastLoadedAt 1000000 and now 1300001 the data counts as
        // stale.
        val needsRefresh = (now - _uiState.value.lastLoadedAt) > 5 * 60 * 1000L

        when {
            // Checked first, so a load already in progress wins over both refresh branches.
            _uiState.value.isLoading    -> Unit   // ya carga, no duplicar llamada
            // Ya hay datos y no están caducados → solo refrescar continueWatching
            !isFirstLoad && !needsRefresh -> {
                // Fresh data: only continueWatching is replaced, then saved; a failed fetch leaves
                // the state untouched.
                viewModelScope.launch {
                    val result = homeSource.repo.loadContinueWatching()
                    if (result is Success) {
                        _uiState.updateAndGet { it.copy(continueWatching = result.data as List<ContinueWatchingModel>) }
                        saveToCache()
                    }
                }
            }

            // Primera carga O datos caducados → traer datos frescos
            else -> {
                // A stale refresh keeps the content shown (forceReload); a first load shows loading.
                viewModelScope.launch { ObserveHomeCoroutine(now, this@HomeViewModel, !isFirstLoad).invoke() }
            }
        }

    }

}
