/*
 * Describes one home-screen content item as read from JSON by Moshi, mapping each snake_case or
 * Spanish key to a property. Every property has a default, so a missing key gives null or false.
 * Several fields (poster_url, poster, imagen) hold alternative image references, which
 * resolvePosterUrl checks in that order.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter at compile time. For free, premium and mixto, an explicit JSON
 * null makes Moshi throw instead of using false.
 */
@JsonClass(generateAdapter = true)
data class ContentItemDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "titulo") val titulo: String? = null,
    @Json(name = "titulo_alterno") val tituloAlterno: String? = null,
    @Json(name = "nombre") val nombre: String? = null,
    @Json(name = "poster_url") val posterUrl: String? = null,
    @Json(name = "poster") val poster: String? = null,
    @Json(name = "imagen") val imagen: String? = null,
    @Json(name = "tipo") val tipo: String? = null,
    @Json(name = "anio") val anio: Int? = null,
    @Json(name = "banner_url") val bannerUrl: String? = null,
    @Json(name = "banner_base_url") val bannerBaseUrl: String? = null,
    @Json(name = "backdrop_url") val backdropUrl: String? = null,
    @Json(name = "sinopsis") val sinopsis: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "puntuacion") val puntuacion: Double? = null,
    @Json(name = "free") val free: Boolean = false,
    @Json(name = "premium") val premium: Boolean = false,
    @Json(name = "mixto") val mixto: Boolean = false,
)
