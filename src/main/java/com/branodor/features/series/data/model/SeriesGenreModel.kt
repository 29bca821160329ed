/*
 * Immutable pair of a string id and nombre, both required and non-null.
 */
package com.branodor.features.series.data.model

data class SeriesGenreModel(
    val id: String,
    val nombre: String
)
