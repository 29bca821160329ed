/*
 * Pairs an integer position, segundo, with a completion flag for a movie.
 */
package com.branodor.features.movies.data.model

data class MovieProgressModel(
    val segundo: Int,
    val completada: Boolean
)
