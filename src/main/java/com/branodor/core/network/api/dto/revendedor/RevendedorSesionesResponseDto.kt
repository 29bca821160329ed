/*
 * Holds the reply to a sessions request: a success flag, an optional list of sessions and an
 * optional error message.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RevendedorSesionesResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "sesiones") val sesiones: List<RevendedorSesionDto>? = null,
    @Json(name = "error") val error: String? = null
)
