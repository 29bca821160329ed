/*
 * Fetches reseller sessions from the API service in one suspend call.
 */
package app.reseller

class GetResellerSessions(
    private val repository: ResellerRepository
) {
    suspend operator fun invoke() = repository.apiService.getRevendedorSesiones()
}
