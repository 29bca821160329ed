/*
 * Three plain integers: a soles balance, points per sol and a minimum charge.
 */
package com.branodor.features.auth.data.model

data class RevendedorPuntos(
    val saldoSoles: Int,
    val puntosPorSol: Int,
    val cobroMinimo: Int
)
