/*
 * Holds one genre's id and nombre as read from JSON, both optional.
 */
package com.branodor.core.network.api.dto.movies

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieGenreDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "nombre") val nombre: String? = null
)
