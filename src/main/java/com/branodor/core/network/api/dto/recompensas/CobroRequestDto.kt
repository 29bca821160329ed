/*
 * Carries soles, yapeNumero and yapeNombre, all required, under the snake_case JSON keys shown.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CobroRequestDto(
    @Json(name = "soles") val soles: Int,
    @Json(name = "yape_numero") val yapeNumero: String,
    @Json(name = "yape_nombre") val yapeNombre: String,
)
