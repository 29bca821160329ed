package app.home.ui2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

/**
 * Shows the loading state unless [forceReload] is set, then loads the home content.
 */
class ObserveHomeCoroutine(
    private val timestamp: Long,
    private val owner: HomeViewModel,
    private val forceReload: Boolean
) {
    suspend operator fun invoke() {
        // A forced reload leaves isLoading and error untouched; LoadHomeCoroutine still resets
        // isLoading to false.
        if (!forceReload) {
            owner._uiState.update { current -> current.copy(isLoading = true, error = null) }
        }

        // coroutineScope waits for all three fetches; if one throws, the others are cancelled.
        coroutineScope {
            LoadHomeCoroutine(timestamp, owner, forceReload).invoke(this)
        }
    }
}
