package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** `{ "success": true, "data": { "saldo": N } }`. */
@JsonClass(generateAdapter = true)
data class SaldoRevendedorResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "data") val data: SaldoRevendedorDto? = null
)
