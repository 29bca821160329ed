/*
 * Holds a playback second and a completion flag, mapped to keys segundo and completada.
 */
package com.branodor.core.network.api.dto.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProgresoRequestDto(
  @Json(name = "segundo")
  public val segundo: Int,
  @Json(name = "completada")
  public val completada: Boolean,
)
