package com.branodor.core.network.api.dto.sugerencias

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The unread count: { "success": true, "no_leidos": 2 }. Absent fields take defaults.
 */
@JsonClass(generateAdapter = true)
data class SugerenciasNoLeidosResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "no_leidos") val noLeidos: Int = 0
)
