/*
 * Closes a reseller client's session by passing its token to the API service.
 */
package app.reseller

class LogoutResellerClient(
    private val repository: ResellerRepository,
    private val token: String
) {
    suspend operator fun invoke() = repository.apiService.cerrarSesionClienteRevendedor(token)
}
