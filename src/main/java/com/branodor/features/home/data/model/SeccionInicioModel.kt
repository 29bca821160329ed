/*
 * Groups a list of HomeItemModel entries under one section's id, tipo, nombre, optional filtro and
 * orden.
 */
package com.branodor.features.home.data.model

data class SeccionInicioModel(
    val id: String,
    val tipo: String,
    val nombre: String,
    val filtro: Map<String, Any>?,
    val orden: Int,
    val items: List<HomeItemModel>,
)
