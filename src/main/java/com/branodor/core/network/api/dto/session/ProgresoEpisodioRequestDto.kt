/*
 * Holds a playback second and a completion flag, mapped to keys segundo and completado.
 */
package com.branodor.core.network.api.dto.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProgresoEpisodioRequestDto(
  @Json(name = "segundo")
  public val segundo: Int,
  @Json(name = "completado")
  public val completado: Boolean,
)
