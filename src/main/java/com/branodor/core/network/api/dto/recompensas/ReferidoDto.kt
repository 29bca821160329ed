/*
 * Maps a JSON object with keys codigos, recomendados, pendientes_pago, puede_poner_codigo and
 * referido_por onto properties; any key missing from the JSON takes the default declared here.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferidoDto(
    @Json(name = "codigos") val codigos: List<CodigoPerfilDto>? = null,
    @Json(name = "recomendados") val recomendados: Int = 0,
    @Json(name = "pendientes_pago") val pendientesPago: Int = 0,
    @Json(name = "puede_poner_codigo") val puedePonerCodigo: Boolean = false,
    @Json(name = "referido_por") val referidoPor: String? = null
)
