package app.series.download

import kotlinx.coroutines.flow.update

internal suspend fun SeriesListViewModel.restoreCacheContinuation() {
    // A missing token or missing cache entry leaves state untouched.
    val token = tokenManager.getToken() ?: return

    val cached = localCache.loadAnyAge(token) ?: return

    // Solo restaura si la lista sigue vacía en el momento del update
    _uiState.update { current ->
        if (current.series.isEmpty()) {
            current.copy(
                series = cached.series,
                genres = current.genres.ifEmpty { cached.genres },
            )
        } else {
            current
        }
    }
}
