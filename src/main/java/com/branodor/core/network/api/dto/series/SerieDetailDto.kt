/*
 * Describes the detailed JSON form of a series. Each property is bound to its JSON key through
 * @Json, and the seasons are nested as SeasonDto values that Moshi reads with
 * SeasonDtoJsonAdapter.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so Moshi can build an instance from any subset
 * of keys. A missing key and an explicit null both leave the property null.
 */
@JsonClass(generateAdapter = true)
data class SerieDetailDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "titulo") val titulo: String? = null,
    @Json(name = "tmdb_id") val tmdbId: Long? = null,
    @Json(name = "sinopsis") val sinopsis: String? = null,
    @Json(name = "anio") val anio: Int? = null,
    @Json(name = "anio_fin") val anioFin: Int? = null,
    @Json(name = "pais") val pais: String? = null,
    @Json(name = "puntuacion") val puntuacion: Double? = null,
    @Json(name = "genero") val genero: String? = null,
    @Json(name = "generos_tmdb") val generosTmdb: List<String>? = null,
    @Json(name = "estado") val estado: String? = null,
    @Json(name = "poster_url") val posterUrl: String? = null,
    @Json(name = "banner_url") val bannerUrl: String? = null,
    @Json(name = "banner_detalle_url") val bannerDetalleUrl: String? = null,
    @Json(name = "backdrop_url") val backdropUrl: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "total_temporadas") val totalTemporadas: Int? = null,
    @Json(name = "premium") val premium: Boolean? = null,
    @Json(name = "mixto") val mixto: Boolean? = null,
    @Json(name = "temporadas") val temporadas: List<SeasonDto>? = null
)
