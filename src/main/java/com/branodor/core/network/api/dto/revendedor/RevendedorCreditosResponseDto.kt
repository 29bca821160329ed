/*
 * Holds a credits response: a success flag defaulting to false, optional per-plan credits and an
 * optional error message.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RevendedorCreditosResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "creditos") val creditos: CreditosPorPlanDto? = null,
    @Json(name = "error") val error: String? = null,
)
