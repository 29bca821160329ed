/*
 * Submits a referral code, trimmed and upper-cased, before it reaches the API.
 */
package plan

import app.player.state.Result
import com.branodor.core.network.api.dto.recompensas.CodigoRequestDto

internal suspend fun RecompensasRepository.enviarReferido(code: String): Result = safeCall {
    api.ponerReferido(CodigoRequestDto(code.trim().uppercase()))
}
