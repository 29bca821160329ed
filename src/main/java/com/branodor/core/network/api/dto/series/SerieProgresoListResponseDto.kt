/*
 * Holds the parsed "data" list of EpisodeProgressDto, null when the key is absent or null.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SerieProgresoListResponseDto(
    @Json(name = "data")
    val data: List<EpisodeProgressDto>? = null,
)
