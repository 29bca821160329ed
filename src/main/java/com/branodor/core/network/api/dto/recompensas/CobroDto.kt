/*
 * Holds one cobro record read by Moshi, mapping each snake_case JSON key to a property.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only operacionPago and motivoRechazo may be null or omitted; every other key is required.
 */
@JsonClass(generateAdapter = true)
data class CobroDto(
    @Json(name = "id") val id: String,
    @Json(name = "soles") val soles: Int,
    @Json(name = "puntos") val puntos: Int,
    @Json(name = "yape_numero") val yapeNumero: String,
    @Json(name = "yape_nombre") val yapeNombre: String,
    @Json(name = "estado") val estado: String,
    @Json(name = "operacion_pago") val operacionPago: String? = null,
    @Json(name = "motivo_rechazo") val motivoRechazo: String? = null,
    @Json(name = "creado_en") val creadoEn: String,
)
