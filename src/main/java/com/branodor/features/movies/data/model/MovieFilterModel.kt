/*
 * Holds three optional filter strings, generoId, buscar and orden, each null by default.
 */
package com.branodor.features.movies.data.model

data class MovieFilterModel(
    val generoId: String? = null,
    val buscar: String? = null,
    val orden: String? = null
)
