/*
 * Fetches reseller accounts from the API service in one suspend call.
 */
package app.reseller

class GetResellerAccounts(
    private val repository: ResellerRepository
) {
    suspend operator fun invoke() = repository.apiService.getRevendedorCuentas()
}
