/*
 * Starts the three home fetches as children of the caller's scope and waits for all of them. It
 * then folds their results into the owner's state in one update and saves the cache. A list is
 * replaced only when its fetch returned Success.
 */
package app.home.ui2

import com.branodor.features.home.data.model.ContinueWatchingModel
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.home.data.model.SeccionInicioModel
import errors.NetworkError
import app.network.error.ServerError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import app.network.error.toErrorMessage as errorMessageFor
import app.player.state.ErrorState
import app.player.state.Success

/**
 * Loads hero items, sections and continue watching concurrently and merges them into the state.
 */
class LoadHomeCoroutine(
    private val timestamp: Long,
    private val owner: HomeViewModel,
    private val forceReload: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val heroDeferred = scope.async {
            FetchHeroItemsCoroutine(owner).invoke()
        }

        val sectionsDeferred = scope.async {
            FetchSectionsCoroutine(owner).invoke()
        }

        val continueDeferred = scope.async {
            FetchContinueWatchingCoroutine(owner).invoke()
        }

        // All three fetches are already running, so awaiting in order does not serialize them. If
        // any fetch throws, await rethrows, and both the update and the cache save are skipped.
        val heroResult = heroDeferred.await()
        val sectionsResult = sectionsDeferred.await()

        val continueResult = continueDeferred.await()

        // Errors of the sections request decide the error message and the offline flag
        val homeError = (sectionsResult as? ErrorState)?.error
        // A null error (sections succeeded) or any other error type yields false, clearing an
        // earlier offline flag.
        val isOffline = homeError is NetworkError || homeError is ServerError
        owner._uiState.update { current ->
            val heroItems = (heroResult as? Success)?.data as List<HomeItemModel>? ?: current.heroItems
            val secciones = (sectionsResult as? Success)?.data as List<SeccionInicioModel>? ?: current.secciones
            val continueWatching = (continueResult as? Success)?.data as List<ContinueWatchingModel>? ?: current.continueWatching
            // With forceReload the existing error text is kept. Otherwise it is rebuilt from the
            // sections error, or null on success. isLoading is always cleared and lastLoadedAt
            // always set, even when every fetch failed.
            current.copy(
                secciones = secciones,
                continueWatching = continueWatching,
                heroItems = heroItems,
                error = if (forceReload) current.error else homeError?.let { errorMessageFor(it) },
                lastLoadedAt = timestamp,
                isOffline = isOffline,
                isLoading = false
            )
        }
        owner.saveToCache()
    }
}
