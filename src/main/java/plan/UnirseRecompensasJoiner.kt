/*
 * Joins the rewards program for rewardId, wrapped by safeCall's empty-reply check.
 */
package plan

import app.player.state.Result
import com.branodor.core.network.api.dto.recompensas.UnirseRequestDto

internal suspend fun RecompensasRepository.unir(rewardId: Int): Result = safeCall {
    api.unirseRecompensas(UnirseRequestDto(rewardId))
}
