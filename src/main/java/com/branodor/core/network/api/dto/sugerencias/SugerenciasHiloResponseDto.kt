package com.branodor.core.network.api.dto.sugerencias

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The messages of one suggestion thread, oldest first. Absent fields take defaults.
 */
@JsonClass(generateAdapter = false)
data class SugerenciasHiloResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "mensajes") val mensajes: List<SugerenciaMensajeDto> = emptyList(),
    @Json(name = "error") val error: String? = null
)
