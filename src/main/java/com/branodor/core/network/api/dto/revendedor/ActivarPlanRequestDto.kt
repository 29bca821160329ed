/*
 * Request body serialized with Moshi that carries a required plan string and an optional celular
 * string defaulting to null.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivarPlanRequestDto(
    @Json(name = "plan")
    val plan: String,
    @Json(name = "celular")
    val celular: String? = null,
)
