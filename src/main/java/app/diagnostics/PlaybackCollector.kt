package app.diagnostics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.withContext

/**
 * Writes network changes during playback into the logger's journal ("red vuelve" / "red caída"),
 * on the main thread where the player's listeners write too. The state at start is not a change.
 */
internal class PlaybackCollector(
    private val reporter: DiagnosticsReporter,
    private val logger: PlaybackEventLogger
) {
    suspend fun collect() {
        reporter.connectivityObserver.networkState.drop(1).collect { restored ->
            withContext(Dispatchers.Main, NetworkRestoredContinuation(logger, restored, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
