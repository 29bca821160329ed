/*
 * Shows each event message as a snackbar; showSnackbar suspends, so messages appear one after
 * another.
 */
package offline.series

import androidx.compose.material3.SnackbarHostState

internal suspend fun SeriesDownloadsViewModel.observeFlowSuspend(hostState: SnackbarHostState): Nothing =
    eventFlow.collect { hostState.showSnackbar(it) }
