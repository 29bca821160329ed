/*
 * Carries one movie's data. Only id, titulo and the lists generosTmdb and reparto are required,
 * free defaults to false, and every other field is nullable.
 */
package com.branodor.features.movies.data.model

data class MovieModel(
    val id: String,
    val titulo: String,
    val sinopsis: String?,
    val anio: Int?,
    val pais: String?,
    val duracionSeg: Int?,
    val duracion: String?,
    val puntuacion: Double?,
    val genero: String?,
    val generoId: String?,
    val generosTmdb: List<String>,
    val reparto: List<String>,
    val director: String?,
    val posterUrl: String?,
    val bannerUrl: String?,
    val backdropUrl: String?,
    val logoUrl: String?,
    val tmdbId: Long?,
    val updatedAt: String?,
    val free: Boolean = false
)
