/*
 * Holds one song as it arrives in JSON, mapping keys such as "nombre" and "portada" to properties.
 * Every field is nullable and defaults to null, so an absent key leaves its property null.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SongDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "nombre") val titulo: String? = null,
    @Json(name = "artista_id") val artistaId: String? = null,
    @Json(name = "artista") val artista: String? = null,
    @Json(name = "duracion_seg") val duracionSeg: Int? = null,
    @Json(name = "portada") val coverUrl: String? = null,
    @Json(name = "es_favorito") val esFavorito: Boolean? = null,
)
