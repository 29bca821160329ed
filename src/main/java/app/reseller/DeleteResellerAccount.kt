/*
 * Asks the API service to remove the reseller account with the held id.
 */
package app.reseller

class DeleteResellerAccount(
    private val repository: ResellerRepository,
    private val resellerId: String
) {
    suspend operator fun invoke() = repository.apiService.eliminarRevendedorCuenta(resellerId)
}
