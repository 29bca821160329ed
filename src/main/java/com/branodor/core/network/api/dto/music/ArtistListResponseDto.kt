/*
 * Wraps the artist list found under the JSON key "artistas", which defaults to null.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtistListResponseDto(
    @Json(name = "artistas") val artistas: List<ArtistDto>? = null,
)
