package com.branodor.features.radio.data.model

/**
 * Filtros para búsqueda de estaciones de radio.
 *
 * @param categoria Filtrar por ID de categoría
 * @param buscar Texto libre de búsqueda
 */
data class RadioFilterModel(
    val categoria: String? = null,
    val buscar: String? = null
)
