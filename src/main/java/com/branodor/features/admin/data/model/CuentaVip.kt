package com.branodor.features.admin.data.model

// Cuenta VIP: plan, límite de perfiles y estado.
data class CuentaVip(
    val id: String,
    val username: String,
    val plan: String,
    val limitePerfiles: Int,
    val estado: String,
)
