/*
 * Holds one movie's detail record as Moshi reads it from JSON, with each Kotlin property mapped by
 * @Json to its snake_case wire key.
 */
package com.branodor.core.network.api.dto.movies

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds this class's adapter at compile time. A key missing from the JSON
 * keeps its default: null for most fields, and false for free. An explicit JSON null for free
 * makes the generated adapter throw, because free is non-nullable.
 */
@JsonClass(generateAdapter = true)
data class MovieDetailDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "titulo") val titulo: String? = null,
    @Json(name = "sinopsis") val sinopsis: String? = null,
    @Json(name = "anio") val anio: Int? = null,
    @Json(name = "pais") val pais: String? = null,
    @Json(name = "duracion_seg") val duracionSeg: Int? = null,
    @Json(name = "duracion") val duracion: String? = null,
    @Json(name = "puntuacion") val puntuacion: Double? = null,
    @Json(name = "genero") val genero: String? = null,
    @Json(name = "genero_id") val generoId: String? = null,
    @Json(name = "generos_tmdb") val generosTmdb: List<String>? = null,
    @Json(name = "reparto") val reparto: List<String>? = null,
    @Json(name = "director") val director: String? = null,
    @Json(name = "poster_url") val posterUrl: String? = null,
    @Json(name = "banner_url") val bannerUrl: String? = null,
    @Json(name = "banner_detalle_url") val bannerDetalleUrl: String? = null,
    @Json(name = "backdrop_url") val backdropUrl: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "tmdb_id") val tmdbId: Long? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "free") val free: Boolean = false,
)
