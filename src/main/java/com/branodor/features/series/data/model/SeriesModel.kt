/*
 * Immutable series record where only id, titulo and generosTmdb must be non-null; other fields may
 * be null, and premium and mixto default to false.
 */
package com.branodor.features.series.data.model

data class SeriesModel(
    val id: String,
    val titulo: String,
    val sinopsis: String?,
    val anio: Int?,
    val anioFin: Int?,
    val pais: String?,
    val puntuacion: Double?,
    val genero: String?,
    val generosTmdb: List<String>,
    val estado: String?,
    val posterUrl: String?,
    val bannerUrl: String?,
    val backdropUrl: String?,
    val logoUrl: String?,
    val tmdbId: Long?,
    val totalTemporadas: Int?,
    val premium: Boolean = false,
    val mixto: Boolean = false
)
