/*
 * The top-level search reply, wrapping an optional resultados object that is null when missing.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MusicaSearchResponseDto(
  @Json(name = "resultados")
  val resultados: MusicaResultadosDto? = null,
)
