package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Configuración del programa de recompensas tal como la devuelve el backend.
 *
 * Defaults defensivos: para cualquier campo que falte en el JSON, queda un valor seguro.
 */
@JsonClass(generateAdapter = true)
public data class GuiaRecompensasDto(
  @param:Json(name = "activo") public val activo: Boolean = false,
  @param:Json(name = "puntos_por_sol") public val puntosPorSol: Int = 100,
  @param:Json(name = "cobro_minimo") public val cobroMinimo: Int = 0,
)
