package app.heartbeat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Mientras el scope siga activo, envía un heartbeat cada 30 s salvo que ya esté iniciado.
class PeriodicLoopBlock(
    private val heartbeatManager: HeartbeatManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // While started is true nothing is sent, but the loop still waits 30 s. Cancellation
            // also stops delay.
            if (!heartbeatManager.started) {
                heartbeatManager.sendHeartbeat()
            }
            delay(30000L)
        }
    }
}
