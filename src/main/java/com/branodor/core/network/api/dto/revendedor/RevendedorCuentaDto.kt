package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO de cuenta del revendedor.
 */
@JsonClass(generateAdapter = true)
data class RevendedorCuentaDto(
    @Json(name = "id") val id: String = "",
    @Json(name = "username") val username: String = "",
    @Json(name = "celular") val celular: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "plan") val plan: String = "",
    @Json(name = "estado") val estado: String = "",
    @Json(name = "fecha_vencimiento") val fechaVencimiento: String? = null,
    @Json(name = "dias_restantes") val diasRestantes: Int? = null
)
