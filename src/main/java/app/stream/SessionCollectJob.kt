/*
 * Suspends while it collects the holder's flow into a StateCollector given 10, the holder and the
 * scope.
 */
package app.stream

import app.collect.StateCollector
import kotlinx.coroutines.CoroutineScope

suspend fun trackHolderSessionCollectJob(scope: CoroutineScope, trackHolder: TrackHolder) {
    trackHolder.flowSource.flow().collect(StateCollector(10, trackHolder, scope))
}
