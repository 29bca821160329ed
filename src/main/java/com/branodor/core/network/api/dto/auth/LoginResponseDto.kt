/*
 * Models the JSON login reply: a required success flag, plus token, usuario, error and code, each
 * nullable and null by default.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponseDto(
    @param:Json(name = "success") val success: Boolean,
    @param:Json(name = "token") val token: String? = null,
    @param:Json(name = "usuario") val usuario: UsuarioDto? = null,
    @param:Json(name = "error") val error: String? = null,
    @param:Json(name = "code") val code: String? = null,
)
