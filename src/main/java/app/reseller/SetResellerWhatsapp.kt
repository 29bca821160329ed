/*
 * Sends the reseller's WhatsApp value to the API service as the only field of a request DTO.
 */
package app.reseller

import com.branodor.core.network.api.dto.revendedor.RevendedorWhatsappRequestDto

class SetResellerWhatsapp(
    private val repository: ResellerRepository,
    private val whatsapp: String
) {
    suspend operator fun invoke() =
        repository.apiService.setRevendedorWhatsapp(RevendedorWhatsappRequestDto(whatsapp))
}
