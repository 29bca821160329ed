/*
 * Sends a PIN change for one user to the auth API service.
 */
package app.reseller

import com.branodor.core.network.api.dto.auth.ChangePinRequestDto

/**
 * Use case: Cambiar el PIN de un perfil.
 */
class ChangePinCall(
    private val repository: AuthRepository,
    private val userId: String,
    private val currentPin: String?,
    private val newPin: String
) {
    /**
     * A null currentPin is handed to the DTO as is.
     */
    suspend operator fun invoke() =
        repository.apiService.cambiarPin(
            userId,
            ChangePinRequestDto(currentPin, newPin)
        )
}
