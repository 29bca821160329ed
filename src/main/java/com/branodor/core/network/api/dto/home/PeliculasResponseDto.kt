package com.branodor.core.network.api.dto.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Обёртка ответа `{ data: [...], total }`.
 */
@JsonClass(generateAdapter = true)
public data class PeliculasResponseDto(
  @Json(name = "data")
  val peliculas: List<ContentItemDto>? = null,
  @Json(name = "total")
  val total: Int? = null,
)
