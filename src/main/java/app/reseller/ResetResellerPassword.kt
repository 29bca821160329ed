/*
 * Sets a new password on one reseller account, passing the id directly and the password as the
 * only field of a request DTO.
 */
package app.reseller

import com.branodor.core.network.api.dto.revendedor.RestablecerPasswordRequestDto

/**
 * Restablecer contraseña de cuenta revendedor.
 */
class ResetResellerPassword(
    private val repository: ResellerRepository,
    private val resellerId: String,
    private val password: String
) {
    suspend operator fun invoke() =
        repository.apiService.restablecerPasswordRevendedorCuenta(
            resellerId,
            RestablecerPasswordRequestDto(password)
        )
}
