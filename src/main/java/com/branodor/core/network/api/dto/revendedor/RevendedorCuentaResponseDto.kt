package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Respuesta con una cuenta de revendedor.
 */
@JsonClass(generateAdapter = true)
data class RevendedorCuentaResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "cuenta") val cuenta: RevendedorCuentaDto? = null,
    @Json(name = "error") val error: String? = null,
    @Json(name = "code") val code: String? = null
)
