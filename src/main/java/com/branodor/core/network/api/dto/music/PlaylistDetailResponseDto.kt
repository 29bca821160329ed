/*
 * Holds a playlist detail reply: the playlist's metadata plus its songs from `canciones`, each
 * null when absent.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistDetailResponseDto(
    @Json(name = "playlist") val playlist: PlaylistDto? = null,
    @Json(name = "canciones") val canciones: List<SongDto>? = null
)
