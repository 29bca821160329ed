/*
 * Logs in by sending a LoginRequest's identificador, password and androidId to the auth API
 * service as a DTO.
 */
package app.reseller

import com.branodor.core.network.api.dto.auth.LoginRequestDto
import com.branodor.features.auth.data.model.LoginRequest

/**
 * Use case: Login con credenciales.
 */
class LoginCall(
    private val repository: AuthRepository,
    private val request: LoginRequest
) {
    /**
     * Fields go to the DTO by position.
     */
    suspend operator fun invoke() =
        repository.apiService.login(
            LoginRequestDto(
                request.identificador,
                request.password,
                request.androidId
            )
        )
}
