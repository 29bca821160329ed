/*
 * Describes one payment record decoded by a generated Moshi adapter. numero_operacion and
 * motivo_rechazo may be absent or null, while id, plan, monto, estado and creado_en must be
 * present.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PagoYapeDto(
  @Json(name = "id") public val id: String,
  @Json(name = "plan") public val plan: String,
  @Json(name = "monto") public val monto: Int,
  @Json(name = "numero_operacion") public val numeroOperacion: String? = null,
  @Json(name = "estado") public val estado: String,
  @Json(name = "motivo_rechazo") public val motivoRechazo: String? = null,
  @Json(name = "creado_en") public val creadoEn: String,
)
