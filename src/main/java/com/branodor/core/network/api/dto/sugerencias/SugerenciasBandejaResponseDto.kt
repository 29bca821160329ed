package com.branodor.core.network.api.dto.sugerencias

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reseller's suggestion inbox: one summary per thread. Absent fields take defaults.
 */
@JsonClass(generateAdapter = false)
data class SugerenciasBandejaResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "sugerencias") val sugerencias: List<SugerenciaResumenDto> = emptyList(),
    @Json(name = "error") val error: String? = null
)
