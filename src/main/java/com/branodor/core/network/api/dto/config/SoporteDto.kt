package com.branodor.core.network.api.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * WhatsApp de soporte.
 */
@JsonClass(generateAdapter = true)
data class SoporteDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "whatsapp") val whatsapp: String? = null
)
