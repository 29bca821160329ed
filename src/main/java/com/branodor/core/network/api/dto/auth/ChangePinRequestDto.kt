package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so an empty JSON object parses.
 */
@JsonClass(generateAdapter = true)
data class ChangePinRequestDto(
    @Json(name = "pin_actual")
    val pinActual: String? = null,
    @Json(name = "pin_nuevo")
    val nuevoPinDto: String? = null,
)
