/*
 * Holds one favorite entry from the music API, with JSON keys set by each @Json name; every
 * property is nullable and defaults to null, so a missing key leaves null.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicFavoriteItemDto(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "tipo")
    val tipo: String? = null,

    @Json(name = "item_id")
    val itemId: String? = null,

    @Json(name = "nombre")
    val nombre: String? = null,

    @Json(name = "imagen")
    val imagen: String? = null,

    @Json(name = "artista_id")
    val artistaId: String? = null,

    @Json(name = "artista")
    val artista: String? = null,

    @Json(name = "duracion_seg")
    val duracionSeg: Int? = null,

    @Json(name = "agregado_en")
    val agregadoEn: String? = null
)
