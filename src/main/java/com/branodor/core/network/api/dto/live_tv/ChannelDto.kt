/*
 * Holds one live TV channel as Moshi parses it from JSON, mapping each snake_case or Spanish key
 * to a Kotlin property through @Json. Every property is nullable with a null default, so a key
 * missing from the payload yields null rather than a parse error.
 */
package com.branodor.core.network.api.dto.live_tv

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds an adapter for this class, so parsing needs no reflection; free and gratis
 * come from separate keys and are stored independently, neither filled from the other.
 */
@JsonClass(generateAdapter = true)
data class ChannelDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "nombre") val nombre: String? = null,
    @Json(name = "stream_url") val streamUrl: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "pais") val pais: String? = null,
    @Json(name = "idioma") val idioma: String? = null,
    @Json(name = "descripcion") val descripcion: String? = null,
    @Json(name = "poster") val poster: String? = null,
    @Json(name = "backdrop") val backdrop: String? = null,
    @Json(name = "banner") val banner: String? = null,
    @Json(name = "logo") val logo: String? = null,
    @Json(name = "anio") val anio: Int? = null,
    @Json(name = "puntuacion") val puntuacion: Double? = null,
    @Json(name = "free") val free: Boolean? = null,
    @Json(name = "gratis") val gratis: Boolean? = null,
    @Json(name = "es_favorito") val esFavorito: Boolean? = null,
    @Json(name = "activo") val activo: Boolean? = null,
    @Json(name = "orden") val orden: Int? = null,
    @Json(name = "numero") val numero: Int? = null,
    @Json(name = "seccion") val seccion: String? = null,
    @Json(name = "categoria_id") val categoriaId: String? = null,
)
