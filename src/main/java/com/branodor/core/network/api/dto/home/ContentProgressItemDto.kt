/*
 * Describes one item in a list of partly watched content, holding its title, images, playback
 * position, duration, rating, year and the time its progress was last updated. Moshi builds its
 * JSON adapter from the annotations.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any missing key or JSON null simply yields null. Several
 * JSON keys differ from their property names: segundo maps to progreso, poster_url to poster and
 * progreso_actualizado_en to vistoEn.
 */
@JsonClass(generateAdapter = true)
data class ContentProgressItemDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "titulo") val titulo: String? = null,
    @Json(name = "poster_url") val poster: String? = null,
    @Json(name = "banner_url") val bannerUrl: String? = null,
    @Json(name = "backdrop_url") val backdropUrl: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,

    @Json(name = "segundo") val progreso: Long? = null,

    @Json(name = "duracion_seg") val duracion: Long? = null,
    @Json(name = "sinopsis") val sinopsis: String? = null,
    @Json(name = "puntuacion") val puntuacion: Double? = null,
    @Json(name = "anio") val anio: Int? = null,
    @Json(name = "progreso_actualizado_en") val vistoEn: String? = null
)
