/*
 * Wraps the list of genres found under the JSON key data.
 */
package com.branodor.core.network.api.dto.movies

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieGenresResponseDto(
    @Json(name = "data") val generos: List<MovieGenreDto>? = null
)
