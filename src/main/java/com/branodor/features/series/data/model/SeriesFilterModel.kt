/*
 * Carries three optional filter values, generoId, buscar and orden, each null unless given.
 */
package com.branodor.features.series.data.model

data class SeriesFilterModel(
    val generoId: String? = null,
    val buscar: String? = null,
    val orden: String? = null
)
