/*
 * Holds one home section read from JSON: id, tipo and nombre are required, while filtro, orden,
 * limite and items fall back to null or zero when their keys are absent.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeccionDto(
    @Json(name = "id") val id: String,
    @Json(name = "tipo") val tipo: String,
    @Json(name = "nombre") val nombre: String,
    @Json(name = "filtro") val filtro: Map<String, Any?>? = null,
    @Json(name = "orden") val orden: Int = 0,
    @Json(name = "limite") val limite: Int = 0,
    @Json(name = "items") val items: List<ContentItemDto>? = null,
)
