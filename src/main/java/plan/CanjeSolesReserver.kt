/*
 * Asks the API to reserve a soles redemption, wrapped by safeCall's empty-reply check.
 */
package plan

import app.player.state.Result
import com.branodor.core.network.api.dto.recompensas.SolesRequestDto

internal suspend fun RecompensasRepository.reservarCanjeSoles(soles: Int): Result = safeCall {
    api.reservarCanje(SolesRequestDto(soles))
}
