/*
 * Activates a plan on a reseller account by sending the plan id and optional period through the
 * repository's ApiService when invoked.
 */
package app.reseller

import com.branodor.core.network.api.dto.revendedor.ActivarPlanRequestDto

class ActivateResellerPlanCall(
    private val repository: ResellerRepository,
    private val accountId: String,
    private val planId: String,
    private val planPeriod: String?
) {
    suspend operator fun invoke() = repository.apiService.activarPlanRevendedorCuenta(
        accountId,
        ActivarPlanRequestDto(planId, planPeriod)
    )
}
