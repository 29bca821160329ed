package app.player.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The video player's watch on the network, written from its callers. PlayerViewModel builds it over
 * NetworkMonitor's networkState with two callbacks, retry playback and pause the player: a network
 * that comes back retries, a lost one pauses (the state at start is not a change). While the player
 * plays, PlayerEventListener keeps one [runHealthCheck] running in [healthCheckJob]. For a
 * retryable stream error the listener counts attempts per URL ([lastUrl], [retryAttempt]) and queues
 * one [retryAfter] in [retryJob], waiting the next of [RETRY_DELAYS_MS].
 */
class ConnectivityMonitor(
    val scope: CoroutineScope,
    private val networkState: StateFlow<Boolean>,
    private val onReconnect: () -> Unit,
    private val onDisconnect: () -> Unit,
) {
    var healthCheckJob: Job? = null
    var retryJob: Job? = null
    var lastUrl: String? = null
    var retryAttempt: Int = 0

    private val watchJob: Job = scope.launch {
        networkState.drop(1).collect { online -> if (online) onReconnect() else onDisconnect() }
    }

    /** Playback that starts without a network pauses at once; a later loss comes from the watch. */
    fun runHealthCheck() {
        if (!networkState.value) onDisconnect()
    }

    /** Waits [delayMs], then retries, unless another stream has been loaded for a retry since. */
    suspend fun retryAfter(delayMs: Long, url: String) {
        delay(delayMs)
        if (url == lastUrl) onReconnect()
    }

    fun stop() {
        watchJob.cancel()
        healthCheckJob?.cancel()
        healthCheckJob = null
        retryJob?.cancel()
        retryJob = null
    }

    companion object {
        /** Growing waits between a URL's retries; the code doesn't give them, these are a choice. */
        val RETRY_DELAYS_MS: List<Long> = listOf(2_000L, 5_000L, 10_000L)
    }
}
