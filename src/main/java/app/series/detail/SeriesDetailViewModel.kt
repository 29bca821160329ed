/*
 * Holds the screen state for one series detail page and loads it from the "seriesId" navigation
 * argument. On creation it fetches the series detail, the episode to continue from and a live
 * stream of this series' episode downloads, all writing into one shared MutableStateFlow. The
 * favorite flag is loaded only after the detail succeeds. The internal _state, selectedSeason and
 * loadedEpisodes are shared with the extension functions that enqueue downloads, toggle the
 * favorite and show download messages.
 */
package app.series.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadManager
import app.network.error.toErrorMessage
import app.player.state.ErrorState
import app.player.state.Success
import app.session.SessionPrefs
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.EpisodeProgressModel
import com.branodor.features.series.data.model.SeriesDetailModel
import com.branodor.features.series.data.model.SeriesModel
import downloads.SettingsStore as DownloadRepository
import seriesusecases.SeriesProgressHolder as FavoriteRepository
import seriesusecases.SeriesProgressUseCase as MatchRepository
import seriesusecases.SeriesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SeriesDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val seriesRepository: SeriesRepository,
    val favoriteRepository: FavoriteRepository,
    private val matchRepository: MatchRepository,
    private val continueRepository: SeriesRepository,
    val episodeRepository: SeriesRepository,
    val downloadManager: DownloadManager,
    downloadRepository: DownloadRepository,
    private val tokenManager: SessionPrefs
) : ViewModel() {

    /**
     * A missing argument becomes an empty string, which init treats as blank and turns into an
     * error instead of loading.
     */
    val seriesId: String = savedStateHandle.get<String>("seriesId").orEmpty()

    internal val _state = MutableStateFlow(
        SeriesDetailState(null, 0, null, savedStateHandle.get<Boolean>("resume") ?: false, emptyMap(), false, false, null, null, emptyMap<String, Any>())
    )
    val state: StateFlow<SeriesDetailState> = _state.asStateFlow()

    /**
     * -1 means no season is chosen yet, so the first selectSeason call for any season number
     * always goes through.
     */
    internal var selectedSeason: Int = -1
    internal var loadedEpisodes: List<Int> = emptyList()

    init {
        // With a blank id nothing is fetched or observed, and the state only carries the error.
        if (seriesId.isBlank()) {
            _state.update { it.copy(error = "Serie no especificada") }
        } else {
            viewModelScope.launch {
                _state.update { it.copy(isLoading = true) }
                when (val result = seriesRepository.fetchSeriesDetail(seriesId)) {
                    is Success -> {
                        _state.update { it.copy(detail = result.data as SeriesDetailModel, isLoading = false) }
                        // The favorite lookup runs only after a successful detail load, so a
                        // failed detail never sets isFavorite.
                        viewModelScope.launch { loadFavoriteStatus() }
                    }
                    is ErrorState -> _state.update { it.copy(error = toErrorMessage(result.error), isLoading = false) }
                    else -> Unit
                }
            }
            // The continue episode loads in parallel with the detail and does not depend on its
            // result.
            viewModelScope.launch { loadContinueEpisode() }
            // Keep only this series' episode downloads, keyed by content id
            downloadRepository.observeDownloads()
                .onEach { downloads ->
                    val episodeDownloads = downloads
                        .filter { it.contentType == "EPISODE" && it.contentId.startsWith("series-$seriesId-") }
                        .associateBy { it.contentId }
                    // Each emission replaces the whole downloads map, so entries removed from the
                    // store also disappear from the state.
                    _state.update { it.copy(downloads = episodeDownloads) }
                }
                .launchIn(viewModelScope)
        }
    }

    private suspend fun loadFavoriteStatus() {
        val result = matchRepository.loadFavorites()
        if (result is Success) {
            // A series counts as favorite if any entry in the loaded list has the same id; a
            // failed load leaves isFavorite unchanged.
            val isFavorite = (result.data as List<SeriesModel>).any { s -> s.id == seriesId }
            _state.update { it.copy(isFavorite = isFavorite) }
        }
    }

    internal suspend fun loadContinueEpisode() {
        // An error clears continueEpisode, while any result that is neither Success nor ErrorState
        // keeps the previous value.
        when (val result = continueRepository.fetchResume(seriesId)) {
            is Success -> _state.update { it.copy(continueEpisode = result.data as EpisodeProgressModel?) }
            is ErrorState -> _state.update { it.copy(continueEpisode = null) }
            else -> Unit
        }
    }

    fun clearAutoResume() = _state.update { it.copy(autoResume = false) }

    fun getToken(): String = tokenManager.getProfileId().orEmpty()

    fun getProfileName(): String =
        tokenManager.getPreferences().getString("perfil_nombre", null).orEmpty()

    fun selectSeason(season: Int, episodios: List<EpisodeModel>) {
        // Selecting the season that is already selected is a no-op, so progress is not reloaded
        // for it.
        if (selectedSeason == season) return
        selectedSeason = season
        val episodeNumbers = episodios.map { it.episodioNumero }
        loadedEpisodes = episodeNumbers
        // Progress loading is launched in viewModelScope and uses the episode numbers captured
        // here, e.g. episodes [1, 2, 3] of season 2.
        viewModelScope.launch { loadEpisodeProgresses(season, episodeNumbers) }
    }

    fun resetSelectedSeason() {
        // Only the local marker goes back to -1 while the state reports season 0, so the next
        // selectSeason call reloads even for season 0.
        selectedSeason = -1
        _state.update { it.copy(selectedSeason = 0) }
    }
}
