/*
 * Posts a reply to one reseller suggestion through the suggestion API service.
 */
package app.reseller

import com.branodor.core.network.api.dto.sugerencias.ResponderSugerenciaRequestDto

/** Use case: Responder una sugerencia del revendedor. */
class RespondResellerSuggestionCall(
    private val repository: SuggestionRepository,
    private val suggestionId: String,
    private val response: String
) {
    /**
     * The reply text goes in a DTO; suggestionId is a separate argument.
     */
    suspend operator fun invoke() =
        repository.apiService.responderRevendedorSugerencia(suggestionId, ResponderSugerenciaRequestDto(response))
}
