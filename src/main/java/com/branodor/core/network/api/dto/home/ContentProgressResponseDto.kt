/*
 * Response wrapper whose data key holds the progress item list, null when absent.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentProgressResponseDto(
    @Json(name = "data") val data: List<ContentProgressItemDto>? = null
)
