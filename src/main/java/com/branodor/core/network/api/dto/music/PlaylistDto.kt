/*
 * Moshi maps a playlist JSON object into this class through a generated adapter; every field
 * defaults to null, so missing keys leave fields null instead of failing parsing.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "nombre") val nombre: String? = null,
    @Json(name = "descripcion") val descripcion: String? = null,
    /** URL de portada, leída del campo JSON `imagen`. */
    @Json(name = "imagen") val coverUrl: String? = null,
    @Json(name = "total_canciones") val totalCanciones: Int? = null,
    /** Fecha de creación. */
    @Json(name = "creado_en") val creadoEn: String? = null
)
