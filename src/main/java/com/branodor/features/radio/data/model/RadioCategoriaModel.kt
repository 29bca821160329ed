package com.branodor.features.radio.data.model

/**
 * Modelo de categoría de radio.
 *
 * @param id Identificador único de la categoría
 * @param nombre Nombre de la categoría (ej: "Rock", "Noticias", "Deportes")
 * @param icono Icono de la categoría (opcional)
 * @param totalEstaciones Número de estaciones en esta categoría
 */
data class RadioCategoriaModel(
    val id: String,
    val nombre: String,
    val icono: String? = null,
    val totalEstaciones: Int = 0
)
