/*
 * Holds the reply to an accounts request: a success flag, an optional list of accounts and an
 * optional error message.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RevendedorCuentasResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "cuentas") val cuentas: List<RevendedorCuentaDto>? = null,
    @Json(name = "error") val error: String? = null
)
