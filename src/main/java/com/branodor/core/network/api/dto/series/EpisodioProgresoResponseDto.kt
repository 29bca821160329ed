/*
 * Wraps one optional episode progress record sent under the JSON key data.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodioProgresoResponseDto(
    @Json(name = "data")
    val data: EpisodeProgressDto? = null,
)
