/*
 * Bundles one CreditosPlan each for the personal, duo and familiar plans.
 */
package com.branodor.features.auth.data.model

data class RevendedorCreditos(
    val personal: CreditosPlan,
    val duo: CreditosPlan,
    val familiar: CreditosPlan
)
