/*
 * When invoked, sends the heartbeat through ApiService and returns the raw result untyped.
 */
package app.progress2

import com.branodor.core.network.api.dto.session.HeartbeatRequestDto

internal class SendHeartbeatLambda(
    val repository: ProgressRepository,
    val data: HeartbeatRequestDto
) {
    internal suspend operator fun invoke(): Any? = repository.apiService.sendHeartbeat(data)
}
