package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * "nombre" has no default, so every request must carry it non-null.
 */
@JsonClass(generateAdapter = true)
data class CreatePlaylistRequestDto(
    @Json(name = "nombre") val nombre: String,
    @Json(name = "descripcion") val descripcion: String? = null,
)
