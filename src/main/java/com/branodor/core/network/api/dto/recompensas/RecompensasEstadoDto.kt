package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Estado del programa de recompensas.
 */
@JsonClass(generateAdapter = true)
data class RecompensasEstadoDto(
    @Json(name = "disponible") val disponible: Boolean = false,
    @Json(name = "motivo") val motivo: String? = null,
    @Json(name = "temporada") val temporada: String? = null,
    @Json(name = "temporada_fin") val temporadaFin: String? = null,
    @Json(name = "unido") val unido: Boolean = false,
    @Json(name = "condiciones_version") val condicionesVersion: Int = 0,
    @Json(name = "condiciones_texto") val condicionesTexto: String? = null,
    @Json(name = "minutos_por_punto") val minutosPorPunto: Double = 0.0,
    @Json(name = "factor_tv") val factorTv: Double = 0.0,
    @Json(name = "puntos_por_sol") val puntosPorSol: Int = 100,
    @Json(name = "saldo") val saldo: Int = 0,
    @Json(name = "saldo_soles") val saldoSoles: Int = 0,
    @Json(name = "perfiles") val perfiles: List<PuntosPerfilDto>? = null,
    @Json(name = "movimientos") val movimientos: List<MovimientoPuntosDto>? = null,
    @Json(name = "cobro_minimo") val cobroMinimo: Int = 0,
    @Json(name = "puede_cobrar") val puedeCobrar: Boolean = false,
    @Json(name = "motivo_no_cobrar") val motivoNoCobrar: String? = null,
    @Json(name = "yape_cobro_numero") val yapeCobroNumero: String? = null,
    @Json(name = "yape_cobro_nombre") val yapeCobroNombre: String? = null,
    @Json(name = "ultimo_cobro") val ultimoCobro: CobroDto? = null,
    @Json(name = "referido") val referido: ReferidoDto? = null,
    @Json(name = "es_cliente_revendedor") val esClienteRevendedor: Boolean = false,
    @Json(name = "canje_reservado") val canjeReservado: Int = 0,
    @Json(name = "precio_plan") val precioPlan: Int = 0,
)
