/*
 * Request body carrying one required song id under the JSON key cancion_id.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddSongToPlaylistRequestDto(
    @Json(name = "cancion_id") val cancionId: String,
)
