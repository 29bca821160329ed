package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Respuesta de las operaciones de perfiles.
 */
@JsonClass(generateAdapter = true)
data class PerfilesResponseDto(
    @Json(name = "success") val success: Boolean,
    @Json(name = "perfiles") val perfiles: List<PerfilDto>? = null,
    @Json(name = "perfil") val perfil: PerfilDto? = null,
    @Json(name = "limite_perfiles") val limitePerfiles: Int? = null,
    @Json(name = "max_perfiles") val maxPerfiles: Int? = null,
    @Json(name = "whatsapp_upsell") val whatsappUpsell: String? = null,
    @Json(name = "error") val error: String? = null,
    @Json(name = "code") val code: String? = null
)
