/*
 * Holds the movie detail screen's state in one MutableStateFlow, seeded from saved-state arguments
 * and exposed read-only as uiState. Creation launches loadMovieDetails in viewModelScope, and
 * toggleFavorite launches the favorite continuation. Internal members let this package's extension
 * continuations use the repositories and update _uiState.
 */
package app.movies.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feature.repository.RepositoryLoader as WatchlistUseCase
import app.feature.repository.RepositoryWrapper as PlaybackRepository
import app.session.SessionPrefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moviesusecases.MoviesUseCase as DetallePeliculaUseCase
import seriesusecases.SeriesRepository as UserSessionManager

@HiltViewModel
class MovieDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val detailUseCase: DetallePeliculaUseCase,
    private val trailerUseCase: DetallePeliculaUseCase,
    internal val playbackRepository: PlaybackRepository,
    internal val movieRepositoryLoader: WatchlistUseCase,
    internal val ratingUseCase: DetallePeliculaUseCase,
    internal val seriesUseCase: UserSessionManager,
    internal val tokenManager: SessionPrefs,
) : ViewModel() {

    /**
     * Throws IllegalArgumentException during construction if the arguments carry no movieId.
     */
    internal val movieId: String = requireNotNull(savedStateHandle["movieId"])
    /**
     * A missing resume argument defaults to false.
     */
    private val autoResume: Boolean = savedStateHandle["resume"] ?: false

    internal val _uiState = MutableStateFlow(
        MovieDetailState(autoResume = autoResume)
    )
    val uiState: StateFlow<MovieDetailState> = _uiState.asStateFlow()

    /**
     * Tracks only the favorite toggle, so toggleFavorite can drop taps while one is active.
     */
    private var loadJob: Job? = null

    init {
        loadMovie()
    }

    private fun loadMovie() {
        viewModelScope.launch {
            loadMovieDetails()
        }
    }

    fun toggleFavorite() {
        // Ignora la pulsación mientras el cambio anterior sigue en curso
        if (loadJob?.isActive == true) return
        // Captured before launching, so the continuation negates this snapshot rather than the
        // state at completion.
        val current = _uiState.value.isFavorite
        loadJob = viewModelScope.launch {
            toggleFavoriteContinuation(current)
        }
    }

    /**
     * Sets autoResume to false and leaves every other field unchanged.
     */
    fun clearError() = _uiState.update { it.copy(autoResume = false) }
}
