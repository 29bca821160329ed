/*
 * Holds one item of a music search response: eight nullable properties mapped to the JSON keys
 * named in @Json. Each defaults to null, so a missing key leaves it null, and totalCanciones is
 * read as an Int.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicaBuscarItemDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "nombre") val nombre: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "imagen") val imagen: String? = null,
    @Json(name = "portada") val portada: String? = null,
    @Json(name = "artista_id") val artistaId: String? = null,
    @Json(name = "artista") val artista: String? = null,
    @Json(name = "total_canciones") val totalCanciones: Int? = null
)
