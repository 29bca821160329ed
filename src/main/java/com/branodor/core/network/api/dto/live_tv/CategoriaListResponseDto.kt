package com.branodor.core.network.api.dto.live_tv

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Respuesta con la lista de categorías.
 * 
 * @property categorias Lista de categorías disponibles.
 */
@JsonClass(generateAdapter = true)
data class CategoriaListResponseDto(
    @Json(name = "data") val categorias: List<CategoriaDto>? = null
)
