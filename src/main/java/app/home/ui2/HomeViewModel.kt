package app.home.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.source.HomeSource
import app.player.state.Error
import app.player.state.Loading
import app.player.state.Success
import app.session.SessionPrefs
import com.branodor.features.home.data.local.HomeCachePayload
import com.branodor.features.home.data.local.HomeLocalCache
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Only homeSource is read in this class; the state it collects lives in viewModelScope and is
 * cancelled with the ViewModel.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(

    private val moviesSource: HomeSource,
    private val seriesSource: HomeSource,
    private val homeSource:  HomeSource,
    private val tokenManager: SessionPrefs,
    private val localCache: HomeLocalCache,

) : ViewModel() {

    // ── Estado de UI ──────────────────────────────────────────────────────
    // estado MutableStateFlow: modificable internamente
    private val _uiState = MutableStateFlow(HomeState())
    // uiState: expuesto como StateFlow, la pantalla solo lee, no puede modificar
    val uiState = _uiState.asStateFlow()

    init {
        // Collects for the ViewModel's whole lifetime, so every emission from observeHome reaches
        // uiState, including ones caused by later fetches.
        viewModelScope.launch {
            homeSource.observeHome()
                .map { resource ->
                    when (resource) {
                        // Para todos los estados que no son Success: pasar null
                        is Loading -> null to true
                        is Error   -> null to false
                        is Success -> {
                            // Null hero or section lists become empty lists, so the state never
                            // holds null for them.
                            val raw = resource.data
                            val heroItems      = raw.seccHero.orEmpty()
                            val sections        = raw.secciones.orEmpty()
                            val continueWatching = raw.continueWatching
                            (heroItems to sections to continueWatching) to false
                        }
                    }
                }
                // distinctUntilChanged: solo emite si el valor cambió.
                .distinctUntilChanged()
            .collect { (data, isLoading) ->
                    // Actualización atómica con reintentos automáticos si hay concurrencia
                    _uiState.updateAndGet { current ->
                        if (data != null) {
                            // Success replaces all three content fields at once and clears the
                            // loading flag.
                            current.copy(
                                isLoading        = false,
                                heroItems        = data.first.first,
                                sections        = data.first.second,
                                continueWatching = data.second
                            )
                        } else if (isLoading) {
                            // Loading keeps whatever content is already shown and only raises the
                            // flag.
                            current.copy(isLoading = true)
                        } else {
                            // Error keeps the previous content visible and sets the message.
                            current.copy(
                                isLoading = false,
                                error     = "state error default Cargando home"
                            )
                        }
                    }
                }
        }
    }

    /**
     * Guarda el estado actual en caché local.
     * Solo si hay un perfil activo y hay secciones cargadas.
     */
    suspend fun saveToCache() {
        // Without an active profile nothing is written.
        val profileId = tokenManager.getProfileId() ?: return
        // An empty section list means nothing is written.
        val current   = uiState.value.takeUnless { it.sections.isEmpty() } ?: return

        // savedAt is wall-clock milliseconds; loadFromCache copies it into lastLoadedAt.
        localCache.save(HomeCachePayload(
            profileId      = profileId,
            heroItems       = current.heroItems,
            secciones       = current.sections,
            continueWatching = current.continueWatching,
            savedAt         = System.currentTimeMillis()
        ))
    }

    private suspend fun loadFromCache() {
        val profileId = tokenManager.getProfileId() ?: return
        val cached    = localCache.loadAnyAge(profileId) ?: return

        // lastLoadedAt takes the cache time rather than now, so staleness is measured from when
        // the data was saved; isLoading is left unchanged.
        _uiState.updateAndGet { current ->
            current.copy(
                heroItems        = cached.heroItems,
                sections         = cached.secciones,
                continueWatching = cached.continueWatching,
                lastLoadedAt     = cached.savedAt
            )
        }
    }

    fun refreshIfStale() {
        val now          = System.currentTimeMillis()
        val isFirstLoad  = _uiState.value.sections.isEmpty()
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
                    val result = homeSource.fetchHome()
                    if (result is Success) {
                        _uiState.updateAndGet { it.copy(continueWatching = result.data) }
                        saveToCache()
                    }
                }
            }

            // Primera carga O datos caducados → traer datos frescos
            else -> {
                // No uiState write happens here; on success only homeSource.saveCache runs.
                viewModelScope.launch {
                    val result = homeSource.fetchHome()
                    if (result is Success) {
                        homeSource.saveCache()
                    }
                }
            }
        }

    }

}
