/*
 * Wraps the station list found under the JSON key "data"; null when absent.
 */
package com.branodor.core.network.api.dto.radio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RadioStationListResponseDto(
    @Json(name = "data") val estaciones: List<RadioStationDto>? = null,
)
