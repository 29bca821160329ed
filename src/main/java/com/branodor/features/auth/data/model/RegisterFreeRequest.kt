package com.branodor.features.auth.data.model

/** Registro de cuenta: username + password + celular. */
data class RegisterFreeRequest(
    val username: String,
    val password: String,
    val celular: String,
    val androidId: String?,
    val codigoReferido: String? = null
)
