/*
 * Renews the reseller account with the held id through one API service call.
 */
package app.reseller

class RenewResellerAccount(
    private val repository: ResellerRepository,
    private val resellerId: String
) {
    suspend operator fun invoke() = repository.apiService.renovarRevendedorCuenta(resellerId)
}
