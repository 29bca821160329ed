/*
 * Holds credit data for three plans, personal, duo and familiar; each is nullable and defaults to
 * null when the JSON omits it.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditosPorPlanDto(
    @Json(name = "personal") val personal: CreditosPlanDto? = null,
    @Json(name = "duo") val duo: CreditosPlanDto? = null,
    @Json(name = "familiar") val familiar: CreditosPlanDto? = null,
)
