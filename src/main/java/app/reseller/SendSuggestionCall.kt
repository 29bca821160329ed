/*
 * Submits a new suggestion through the suggestion API service.
 */
package app.reseller

import com.branodor.core.network.api.dto.sugerencias.EnviarSugerenciaRequestDto

/** Use case: Enviar una sugerencia. */
class SendSuggestionCall(
    private val repository: SuggestionRepository,
    private val subject: String,
    private val message: String
) {
    /**
     * Both strings go to the DTO by position, subject first.
     */
    suspend operator fun invoke() =
        repository.apiService.enviarSugerencia(
            EnviarSugerenciaRequestDto(subject, message)
        )
}
