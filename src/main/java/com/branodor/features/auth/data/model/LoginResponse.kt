/*
 * Pairs a non-null token string with a non-null UsuarioModel.
 */
package com.branodor.features.auth.data.model

data class LoginResponse(
    val token: String,
    val usuario: UsuarioModel
)
