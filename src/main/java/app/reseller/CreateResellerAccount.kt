/*
 * Creates a reseller account by copying the held account's fields into a request DTO and handing
 * it to the API service in one suspend call.
 */
package app.reseller

import com.branodor.core.network.api.dto.revendedor.CrearCuentaRevendedorRequestDto
import com.branodor.features.auth.data.model.CrearCuentaRevendedor

class CreateResellerAccount(
    private val repository: ResellerRepository,
    private val account: CrearCuentaRevendedor
) {
    /**
     * The arguments are positional, so their order must match the DTO constructor.
     */
    suspend operator fun invoke() = repository.apiService.crearRevendedorCuenta(
        CrearCuentaRevendedorRequestDto(
            account.username,
            account.password,
            account.plan,
            account.celular,
            account.email
        )
    )
}
