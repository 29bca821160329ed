package plan

import com.branodor.core.network.api.dto.recompensas.PagoInfoDto
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto

/** Estado del flujo de referidos/recompensas. */
data class RecompensasState(
    val cargando: Boolean,
    val error: String?,
    @JvmField val estado: RecompensasEstadoDto?,
    val pago: PagoInfoDto?,
    val enviando: Boolean,
    val aviso: String?,
)

/**
 * The profile pill's rewards label; split out of the out-of-build grab-bag
 * androidx/leanback/transition/g_2.kt, where it stands as a companion function.
 */
fun getRewardsLabel(state: RecompensasState): String? {
    // Returns null when there is no state or rewards are not available. Otherwise the text
    // depends on whether the user has joined.
    val estado: RecompensasEstadoDto = state.estado ?: return null
    if (!estado.disponible) return null
    return if (!estado.unido)
        "🎁 Únete y gana"
    else
        "⭐ S/ ${estado.saldoSoles} · ${estado.saldo} pts"
}
