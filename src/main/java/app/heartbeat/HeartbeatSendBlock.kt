package app.heartbeat

import kotlinx.coroutines.CoroutineScope

// Avisa al backend del fin del heartbeat; cualquier error se ignora.
class HeartbeatSendBlock(
    private val heartbeatManager: HeartbeatManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Failures are swallowed, so ending never throws to the caller.
        runCatching { heartbeatManager.apiService.endHeartbeat() }
    }
}
