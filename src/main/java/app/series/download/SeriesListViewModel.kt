/*
 * Keeps the series list screen state in one MutableStateFlow, exposed read-only as filterFlow.
 * _uiState stays public so EnqueueEpisodesJob can change the downloading ids. On creation, two
 * coroutines in viewModelScope run independently. One restores the cache and then loads
 * favourites; the other runs selectGenreContinuation. A title change writes the new filter into
 * state and then launches cacheSeriesContinuation with that filter.
 */
package app.series.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadManager
import seriesusecases.SeriesProgressUseCase
import seriesusecases.SeriesRepository
import app.session.SessionPrefs
import com.branodor.features.series.data.local.SeriesListLocalCache
import com.branodor.features.series.data.model.SeriesFilterModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SeriesListViewModel @Inject constructor(
    val remoteSeries: SeriesRepository,
    val remoteGenres: SeriesRepository,
    val remoteFavorites: SeriesProgressUseCase,
    val remoteEpisodes: SeriesRepository,
    val downloadQueue: DownloadManager,
    val tokenManager: SessionPrefs,
    val localCache: SeriesListLocalCache,
) : ViewModel() {

    /**
     * The state starts with empty lists, a default filter, false, null and an empty set.
     */
    val _uiState = MutableStateFlow(
        SeriesListState(emptyList(), emptyList(), SeriesFilterModel(), emptyList(), false, null, emptySet())
    )
    val filterFlow: StateFlow<SeriesListState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            restoreCacheContinuation()
            // The favourites, which nothing else loads, follow the cache in the same job.
            loadFavoritesContinuation()
        }
        // This is a separate job, so genre selection does not wait for the cache restore or the
        // favourites.
        viewModelScope.launch {
            selectGenreContinuation()
        }
    }

    fun updateTitleFilter(title: String) {
        // The filter is built from the current value and is also the one passed to the launched
        // job below.
        val newFilter = _uiState.value.filter.copy(buscar = title)
        _uiState.update { it.copy(filter = newFilter) }
        viewModelScope.launch {
            cacheSeriesContinuation(newFilter)
        }
    }
}
