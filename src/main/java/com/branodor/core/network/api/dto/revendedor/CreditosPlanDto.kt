package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Saldo + precio de un plan para el revendedor.
 */
@JsonClass(generateAdapter = true)
data class CreditosPlanDto(
    @Json(name = "saldo")  val saldo:  Int = 0,
    @Json(name = "precio") val precio: Int = 0,
)
