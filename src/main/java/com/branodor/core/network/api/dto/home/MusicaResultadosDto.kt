/*
 * Holds the artist and song search result lists, each null when absent by default.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MusicaResultadosDto(
  @Json(name = "artistas")
  val artistas: List<MusicaBuscarItemDto>? = null,
  @Json(name = "canciones")
  val canciones: List<MusicaBuscarItemDto>? = null,
)
