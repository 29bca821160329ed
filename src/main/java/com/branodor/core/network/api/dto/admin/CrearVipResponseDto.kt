package com.branodor.core.network.api.dto.admin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Respuesta de creación de una cuenta VIP: `success`, y opcionalmente la
 * `cuenta` creada o un `error` con su `code`.
 */
@JsonClass(generateAdapter = true)
data class CrearVipResponseDto(
    @Json(name = "success") val success: Boolean,
    @Json(name = "cuenta")  val cuenta: AdminCuentaDto? = null,
    @Json(name = "error")   val error: String? = null,
    @Json(name = "code")    val code: String? = null,
)
