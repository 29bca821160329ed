/*
 * Request body holding one required whatsapp string, with no default value.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RevendedorWhatsappRequestDto(
    @Json(name = "whatsapp") val whatsapp: String,
)
