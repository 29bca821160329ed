/*
 * Wraps the resolution list of a response, with success defaulting to true and the list to empty
 * when absent.
 */
package com.branodor.core.network.api.dto.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolucionesResponseDto(
    @Json(name = "success")
    val success: Boolean = true,
    @Json(name = "resoluciones")
    val resoluciones: List<ResolucionDto> = emptyList(),
)
