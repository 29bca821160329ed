/*
 * Holds five required strings and a required list of SucesoDiagnosticoDto; the @Json names fix the
 * wire keys, for example app_version and perfil_id, used by the generated adapter.
 */
package com.branodor.core.network.api.dto.diagnostico

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiagnosticoRequestDto(
  @Json(name = "plataforma") val plataforma: String,
  @Json(name = "aparato") val aparato: String,
  @Json(name = "app_version") val appVersion: String,
  @Json(name = "red") val red: String,
  @Json(name = "perfil_id") val perfilId: String,
  @Json(name = "sucesos") val sucesos: List<SucesoDiagnosticoDto>,
)
