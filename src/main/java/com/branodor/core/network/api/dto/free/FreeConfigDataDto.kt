/*
 * Holds six optional fields of a JSON object, each defaulting to null and mapped to its snake_case
 * key, with a generated Moshi adapter requested.
 */
package com.branodor.core.network.api.dto.free

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreeConfigDataDto(
    @Json(name = "acceso") val acceso: String? = null,
    @Json(name = "trial_hasta") val trialHasta: String? = null,
    @Json(name = "whatsapp") val whatsapp: String? = null,
    @Json(name = "precio_desde") val precioDesde: Double? = null,
    @Json(name = "config") val config: FreeConfigDto? = null,
    @Json(name = "titulos") val titulos: FreeTitulosDto? = null,
)
