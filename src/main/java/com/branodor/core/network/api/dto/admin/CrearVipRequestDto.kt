package com.branodor.core.network.api.dto.admin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Cuerpo de la petición para crear una cuenta VIP.
 *
 * limite_perfiles es OPCIONAL: por eso el campo es nullable (Int?) y puede
 * omitirse.
 */
@JsonClass(generateAdapter = true)
data class CrearVipRequestDto(
    @Json(name = "username") val username: String,
    @Json(name = "pin")      val pin: String,
    @Json(name = "limite_perfiles") val limitePerfiles: Int? = null,
)
