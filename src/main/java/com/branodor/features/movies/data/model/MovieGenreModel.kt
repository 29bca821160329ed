/*
 * Pairs a genre id with its nombre; both are required.
 */
package com.branodor.features.movies.data.model

data class MovieGenreModel(
    val id: String,
    val nombre: String
)
