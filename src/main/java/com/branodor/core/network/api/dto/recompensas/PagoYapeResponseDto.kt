/*
 * Response wrapper with a success flag and an optional PagoYapeDto; absent keys fall back to false
 * and null.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagoYapeResponseDto(
  @Json(name = "success") val success: Boolean = false,
  @Json(name = "data") val data: PagoYapeDto? = null,
)
