/*
 * Declares the response envelope, where success defaults to false and data to null when absent
 * from JSON.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PagoInfoResponseDto(
  @Json(name = "success") public val success: Boolean = false,
  @Json(name = "data") public val `data`: PagoInfoDto? = null,
)
