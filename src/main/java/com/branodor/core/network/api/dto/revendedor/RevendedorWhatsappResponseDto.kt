/*
 * Response body in which an absent success becomes false and an absent whatsapp becomes null.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RevendedorWhatsappResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "whatsapp") val whatsapp: String? = null,
)
