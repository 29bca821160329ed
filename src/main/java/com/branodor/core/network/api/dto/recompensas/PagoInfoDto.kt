/*
 * Holds the payment data read from JSON: only yape is required, and every other field falls back
 * to its default, such as 100 for puntosPorSol, when its key is absent.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagoInfoDto(
    @Json(name = "yape") val yape: YapeConfigDto,
    @Json(name = "planes") val planes: List<PlanPrecioDto> = emptyList(),
    @Json(name = "plan_actual") val planActual: String = "",
    @Json(name = "alquiler_tvbox") val alquilerTvbox: Int = 0,
    @Json(name = "puede_usar_puntos") val puedeUsarPuntos: Boolean = false,
    @Json(name = "saldo") val saldo: Int = 0,
    @Json(name = "puntos_por_sol") val puntosPorSol: Int = 100,
    @Json(name = "max_descuento") val maxDescuento: Int = 0,
    @Json(name = "ultimo") val ultimo: PagoYapeDto? = null,
)
