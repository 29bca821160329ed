/*
 * Holds one radio station as read from JSON by Moshi, mapping Spanish snake_case keys to Kotlin
 * properties. Every property is nullable and defaults to null, so a missing key leaves that
 * property null and does not fail the parse.
 */
package com.branodor.core.network.api.dto.radio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses RadioStationDtoJsonAdapter for this type instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class RadioStationDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "nombre") val nombre: String? = null,
    @Json(name = "url_stream") val urlStream: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "banner") val banner: String? = null,
    @Json(name = "categoria_id") val categoriaId: String? = null,
    @Json(name = "descripcion") val descripcion: String? = null,
    @Json(name = "activo") val activo: Boolean? = null,
    @Json(name = "orden") val orden: Int? = null,
    @Json(name = "numero") val numero: Int? = null,
    @Json(name = "free") val free: Boolean? = null,
    @Json(name = "gratis") val gratis: Boolean? = null,
    @Json(name = "es_favorito") val esFavorito: Boolean? = null,
)
