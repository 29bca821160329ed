package app.series.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

// Shows the pending download message once, then clears it from the state
suspend fun SeriesDetailViewModel.showDownloadMessage(
    uiState: State<SeriesDetailState>,
    snackbarHostState: SnackbarHostState
) {
    val message = uiState.value.downloadMessage ?: return
    snackbarHostState.showSnackbar(message)
    // Cleared only after showSnackbar returns. If the coroutine is cancelled first, the message
    // stays pending.
    _state.update { it.copy(downloadMessage = null) }
}
