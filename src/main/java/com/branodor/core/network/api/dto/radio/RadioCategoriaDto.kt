/*
 * Describes one radio category as it arrives in JSON; every property is nullable and defaults to
 * null, so any key may be absent.
 */
package com.branodor.core.network.api.dto.radio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RadioCategoriaDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "nombre") val nombre: String? = null,
    @Json(name = "icono") val icono: String? = null,
    @Json(name = "total_estaciones") val totalEstaciones: Int? = null,
)
