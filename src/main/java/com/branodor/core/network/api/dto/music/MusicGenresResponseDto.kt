/*
 * Moshi's generated adapter reads the JSON `generos` array into this wrapper, leaving it null if
 * the key is missing.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicGenresResponseDto(
    @Json(name = "generos") val generos: List<MusicGenreDto>? = null
)
