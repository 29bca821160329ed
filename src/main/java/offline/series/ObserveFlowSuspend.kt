package offline.series

import app.library.QueryCollector

/**
 * Returns Nothing because collecting a SharedFlow never completes; only cancellation ends it.
 */
internal suspend fun SeriesDownloadsViewModel.observeFlowSuspend(hostState: d0.i4_2): Nothing =
    eventFlow.collect(QueryCollector(hostState, 2))
