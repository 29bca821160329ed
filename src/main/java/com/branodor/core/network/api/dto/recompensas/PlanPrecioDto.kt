/*
 * Price entry for a plan, read from JSON keys plan, nombre and precio, none of which has a
 * default.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanPrecioDto(
  @Json(name = "plan") val plan: String,
  @Json(name = "nombre") val nombre: String,
  @Json(name = "precio") val precio: Int,
)
