/*
 * Wraps one optional MovieProgressDto under the JSON key "data", null when the key is missing.
 */
package com.branodor.core.network.api.dto.movies

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieProgressResponseDto(
    @param:Json(name = "data") val data: MovieProgressDto? = null
)
