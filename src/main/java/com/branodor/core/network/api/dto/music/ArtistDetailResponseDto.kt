/*
 * Response wrapper whose artista object may be absent or null, defaulting to null.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtistDetailResponseDto(
    @Json(name = "artista") val artista: ArtistDto? = null,
)
