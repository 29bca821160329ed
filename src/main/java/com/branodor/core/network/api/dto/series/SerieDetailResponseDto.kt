/*
 * Wraps one SerieDetailDto read from the JSON key "data", null when absent.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SerieDetailResponseDto(
    @Json(name = "data") val serie: SerieDetailDto? = null,
)
