/*
 * Points profile entry in which perfil_id and nombre are required, while puntos_mes, puntos_total
 * and minutos_hoy default to 0 when the JSON omits them.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PuntosPerfilDto(
  @Json(name = "perfil_id") val perfilId: String,
  @Json(name = "nombre") val nombre: String,
  @Json(name = "puntos_mes") val puntosMes: Int = 0,
  @Json(name = "puntos_total") val puntosTotal: Int = 0,
  @Json(name = "minutos_hoy") val minutosHoy: Int = 0,
)
