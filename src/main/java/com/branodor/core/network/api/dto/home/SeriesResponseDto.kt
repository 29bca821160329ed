/*
 * Holds a page of content items under data and an optional total count, both null when absent.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesResponseDto(
    @Json(name = "data") val series: List<ContentItemDto>? = null,
    @Json(name = "total") val total: Int? = null,
)
