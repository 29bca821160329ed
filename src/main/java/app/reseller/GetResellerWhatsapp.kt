/*
 * Fetches the reseller WhatsApp value from the API service in one call.
 */
package app.reseller

class GetResellerWhatsapp(
    private val repository: ResellerRepository
) {
    suspend operator fun invoke() = repository.apiService.getRevendedorWhatsapp()
}
