/*
 * Wraps a free-config response: a required success flag plus optional data, which is null when
 * absent.
 */
package com.branodor.core.network.api.dto.free

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreeConfigResponseDto(
    @Json(name = "success") val success: Boolean,
    @Json(name = "data")    val data: FreeConfigDataDto? = null,
)
