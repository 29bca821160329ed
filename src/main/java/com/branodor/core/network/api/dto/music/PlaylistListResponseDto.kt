/*
 * Holds a playlist list reply; each entry parses as PlaylistDto, and a missing `playlists` key
 * gives null.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistListResponseDto(
    @Json(name = "playlists") val playlists: List<PlaylistDto>? = null
)
