/*
 * Creates a profile by mapping a CreatePerfilRequest onto its network DTO for the auth API
 * service.
 */
package app.reseller

import com.branodor.core.network.api.dto.auth.CreatePerfilRequestDto
import com.branodor.features.auth.data.model.CreatePerfilRequest

/**
 * Use case: Crear un nuevo perfil.
 */
class CreateProfileCall(
    private val repository: AuthRepository,
    private val request: CreatePerfilRequest
) {
    /**
     * Arguments are positional, so their order must follow the DTO constructor's.
     */
    suspend operator fun invoke() =
        repository.apiService.crearPerfil(
            CreatePerfilRequestDto(
                request.nombre,
                request.avatar,
                request.pin,
                request.esInfantil
            )
        )
}
