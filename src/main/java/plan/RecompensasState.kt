package plan

import com.branodor.core.network.api.dto.recompensas.PagoInfoDto
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto

/** Estado del flujo de referidos/recompensas. */
data class RecompensasState(
    val cargando: Boolean,
    val error: String?,
    val estado: RecompensasEstadoDto?,
    val pago: PagoInfoDto?,
    val enviando: Boolean,
    val aviso: String?,
)
