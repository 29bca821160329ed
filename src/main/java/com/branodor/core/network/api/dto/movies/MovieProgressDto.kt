/*
 * Carries three optional values read from JSON keys of the same names. Each defaults to null, so
 * any of them may be missing.
 */
package com.branodor.core.network.api.dto.movies

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieProgressDto(
    @param:Json(name = "segundo") val segundo: Int? = null,
    @param:Json(name = "completada") val completada: Boolean? = null,
    @param:Json(name = "porcentaje") val porcentaje: Int? = null
)
