/*
 * One element of the sucesos list: tipo, haceMs and ruta are required, while the eight other
 * fields are nullable and default to null, so JSON that omits them or sends null still parses.
 */
package com.branodor.core.network.api.dto.diagnostico

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SucesoDiagnosticoDto(
  @Json(name = "tipo") val tipo: String,
  @Json(name = "hace_ms") val haceMs: Long,
  @Json(name = "ruta") val ruta: String,
  @Json(name = "posicion_ms") val posicionMs: Long? = null,
  @Json(name = "buffer_ms") val bufferMs: Long? = null,
  @Json(name = "duracion_ms") val duracionMs: Long? = null,
  @Json(name = "resuelto") val resuelto: Boolean? = null,
  @Json(name = "codigo") val codigo: String? = null,
  @Json(name = "http") val http: Int? = null,
  @Json(name = "detalle") val detalle: String? = null,
  @Json(name = "acciones") val acciones: String? = null,
)
