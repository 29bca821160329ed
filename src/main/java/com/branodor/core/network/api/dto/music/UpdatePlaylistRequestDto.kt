/*
 * Carries an optional "nombre" and "descripcion" for a playlist; both stay null unless they are
 * set.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePlaylistRequestDto(
    @Json(name = "nombre") val nombre: String? = null,
    @Json(name = "descripcion") val descripcion: String? = null,
)
