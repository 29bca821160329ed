package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Envelope que devuelve el backend.
 *
 * Contrato:
 * ```json
 * { "success": true, "data": { "activo": boolean, "puntos_por_sol": int, "cobro_minimo": int } }
 * ```
 *
 * `data` es nullable con default `null`, por si el envelope llega sin payload.
 */
@JsonClass(generateAdapter = true)
public data class GuiaRecompensasResponseDto(
  @param:Json(name = "success") public val success: Boolean = false,
  @param:Json(name = "data") public val data: GuiaRecompensasDto? = null,
)
