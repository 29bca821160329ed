package com.branodor.core.network.api.dto.live_tv

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Un item dentro de la lista de categorías.
 * 
 * @property id Identificador de la categoría.
 * @property nombre Nombre de la categoría.
 * @property icono Ícono de la categoría.
 * @property totalCanales Cuántos canales hay en esta categoría.
 */
@JsonClass(generateAdapter = true)
data class CategoriaDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "nombre") val nombre: String? = null,
    @Json(name = "icono") val icono: String? = null,
    @Json(name = "total_canales") val totalCanales: Int? = null
)
