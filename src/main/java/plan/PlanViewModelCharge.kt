package plan

import com.branodor.core.network.api.dto.recompensas.CobroRequestDto

/** Written from its caller (ChargeAction mode 0, the points cash-out): asks for [soles] by Yape (recompensas/cobros). */
class PlanViewModelCharge(
    val viewModel: PlanViewModel,
    val soles: Int,
    val numero: String,
    val nombre: String
) {
    suspend fun run(): Any? =
        viewModel.repository.safeCall { viewModel.repository.api.solicitarCobro(CobroRequestDto(soles, numero, nombre)) }
}
