package com.branodor.core.network.api.dto.admin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * AdminCuentaDto — una cuenta VIP tal como la devuelve la API de administración.
 *
 * `email` y `celular` son opcionales; el resto de las llaves son obligatorias.
 */
@JsonClass(generateAdapter = true)
data class AdminCuentaDto(
    @Json(name = "id") val id: String,
    @Json(name = "username") val username: String,
    @Json(name = "email") val email: String? = null,
    @Json(name = "celular") val celular: String? = null,
    @Json(name = "plan") val plan: String,
    @Json(name = "limite_perfiles") val limitePerfiles: Int,
    @Json(name = "estado") val estado: String,
)
