/*
 * Holds one points movement read from JSON: fecha, tipo and puntos are required, while perfil and
 * detalle default to null when absent.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovimientoPuntosDto(
    @Json(name = "fecha") val fecha: String,
    @Json(name = "tipo") val tipo: String,
    @Json(name = "puntos") val puntos: Int,
    @Json(name = "perfil") val perfil: String? = null,
    @Json(name = "detalle") val detalle: String? = null,
)
