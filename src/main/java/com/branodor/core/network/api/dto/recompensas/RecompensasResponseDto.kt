package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Envoltura `{ "success": bool, "data": {...} }` de las respuestas de recompensas.
 */
@JsonClass(generateAdapter = true)
data class RecompensasResponseDto(
  @Json(name = "success") val success: Boolean = false,
  @Json(name = "data") val data: RecompensasEstadoDto? = null,
)
