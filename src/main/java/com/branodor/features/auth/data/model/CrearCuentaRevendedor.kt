package com.branodor.features.auth.data.model

// Model for Creating Account
data class CrearCuentaRevendedor(
    val username: String,
    val password: String,
    val plan: String,
    val celular: String?,
    val email: String?
)
