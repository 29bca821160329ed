/*
 * Artist data from the API with every field nullable and defaulting to null, so any key may be
 * absent; some property names differ from their JSON keys, such as bio for biografia and fotoUrl
 * for imagen.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtistDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "nombre") val nombre: String? = null,
    @Json(name = "biografia") val bio: String? = null,
    @Json(name = "imagen") val fotoUrl: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "genero") val genero: String? = null,
    @Json(name = "total_canciones") val totalCanciones: Int? = null,
    @Json(name = "es_favorito") val esFavorito: Boolean? = null,
    @Json(name = "escuchas") val escuchas: Int? = null,
)
