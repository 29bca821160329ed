/*
 * Wraps one integer, read from the JSON key saldo, defaulting to zero.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaldoRevendedorDto(
    @Json(name = "saldo") val saldo: Int = 0
)
