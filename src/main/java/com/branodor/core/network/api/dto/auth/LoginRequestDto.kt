/*
 * Carries login credentials as JSON: identificador and password are required, and android_id is
 * optional with a null default.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestDto(
    @param:Json(name = "identificador") val identificador: String,
    @param:Json(name = "password") val password: String,
    @param:Json(name = "android_id") val androidId: String? = null,
)
