package app.movies.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import downloads.SettingsStore as DownloadFlows
import app.download.DownloadManager
import app.feature.repository.RepositoryLoader as FilterRepository
import moviesusecases.MoviesUseCase as MovieRepository
import app.session.SessionPrefs
import com.branodor.features.movies.data.local.MoviesListLocalCache
import com.branodor.features.movies.data.model.MovieFilterModel
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.offline.data.model.DownloadRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the movies list screen state; genres load first, and the movie query then runs with the
 * selected genre kept only while it is still listed.
 */
@HiltViewModel
class MoviesViewModel @Inject constructor(
    val movieRepository: MovieRepository,
    val genreRepository: MovieRepository,
    val filterRepository: FilterRepository,
    private val downloadManager: DownloadManager,
    downloadFlows: DownloadFlows,
    val tokenManager: SessionPrefs,
    val localCache: MoviesListLocalCache
) : ViewModel() {

    val _uiState = MutableStateFlow(
        MoviesListState(
            movies = emptyList(),
            genres = emptyList(),
            filter = MovieFilterModel(),
            downloads = emptyMap(),
            favoritos = emptyList(),
            isLoading = false,
            error = null
        )
    )
    val uiState: StateFlow<MoviesListState> = _uiState.asStateFlow()

    private var filterLoadJob: Job? = null

    init {
        // Show the cached list right away, without overwriting movies that are already loaded
        viewModelScope.launch {
            // Without a token no cache is read, so the screen stays on the empty initial
            // state.
            val pid = tokenManager.getToken() ?: return@launch
            val cached = localCache.loadAnyAge(pid) ?: return@launch
            _uiState.update {
                // The cache is applied only while movies is still empty, so a network result that
                // landed first is kept; cached genres fill in only when none are loaded.
                if (it.movies.isEmpty()) it.copy(movies = cached.movies, genres = it.genres.ifEmpty { cached.genres }) else it
            }
        }
        viewModelScope.launch { SelectGenreContinuation(this@MoviesViewModel)() }
        viewModelScope.launch { LoadMoviesStateUpdate(this@MoviesViewModel)() }
        // Offline movie downloads, keyed by content id
        downloadFlows.observeDownloads()
            .onEach { list ->
                val movies = list.filter { it.contentType == "MOVIE" }
                // If two downloads share a content id, associateBy keeps the last one in the list.
                val map = movies.associateBy { it.contentId }
                _uiState.update { it.copy(downloads = map) }
            }
            .launchIn(viewModelScope)
    }

    fun applyFilter(value: String) {
        // The positional copy replaces only the filter's first property with value and keeps the
        // rest.
        val f = _uiState.value.filter.copy(value)
        _uiState.update { it.copy(filter = f) }
        // Each call cancels the previous load before starting its own.
        filterLoadJob?.cancel()
        filterLoadJob = viewModelScope.launch { SaveMoviesCacheContinuation(this@MoviesViewModel, f)() }
    }

    fun startMovieDownload(movie: MovieModel) {
        viewModelScope.launch {
            downloadManager.fetchDownload(
                DownloadRequest(
                    contentId = movie.id,
                    contentType = "MOVIE",
                    title = movie.titulo,
                    posterUrl = movie.posterUrl.orEmpty(),
                    downloadUrl = "https://vod.example/api/peliculas/${movie.id}/download",
                    subtitle = null
                )
            )
        }
    }
}
