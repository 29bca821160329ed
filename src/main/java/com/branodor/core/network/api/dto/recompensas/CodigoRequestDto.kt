package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body de la petición: solo el código.
 */
@JsonClass(generateAdapter = true)
public data class CodigoRequestDto(
  @param:Json(name = "codigo") public val codigo: String,
)
