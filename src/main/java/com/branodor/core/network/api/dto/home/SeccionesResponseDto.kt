/*
 * Wraps the JSON key data as a nullable list of sections, null when absent.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeccionesResponseDto(
    @Json(name = "data") val secciones: List<SeccionDto>? = null,
)
