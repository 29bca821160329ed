/*
 * Wraps the single movie detail object found under the JSON key data.
 */
package com.branodor.core.network.api.dto.movies

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieDetailResponseDto(
    @Json(name = "data") val pelicula: MovieDetailDto? = null
)
