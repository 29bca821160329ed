/*
 * Wraps a list of songs read from the "canciones" key; the list is null when the key is absent.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SongListResponseDto(
    @Json(name = "canciones") val canciones: List<SongDto>? = null,
)
