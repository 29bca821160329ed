package com.branodor.features.auth.data.model

/** Cuenta gestionada desde el panel del revendedor. */
data class RevendedorCuenta(
    val id: String,
    val username: String,
    val celular: String?,
    val email: String?,
    val plan: String,
    val estado: String,
    val fechaVencimiento: String?,
    val diasRestantes: Int?
)
