/*
 * Fetches the reseller balance from the API service in one suspend call.
 */
package app.reseller

class GetResellerBalance(
    private val repository: ResellerRepository
) {
    suspend operator fun invoke() = repository.apiService.getSaldoRevendedor()
}
