/*
 * Sends a single heartbeat through the manager each time it is invoked, ignoring the scope
 * argument.
 */
package app.heartbeat

import kotlinx.coroutines.CoroutineScope

// Envía un único heartbeat.
class ServiceStartBlock(
    private val heartbeatManager: HeartbeatManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        heartbeatManager.sendHeartbeat()
    }
}
