/*
 * Holds two integer values, saldo and precio, as an immutable data class.
 */
package com.branodor.features.auth.data.model

data class CreditosPlan(
    val saldo: Int,
    val precio: Int
)
