package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Body del registro gratuito. */
@JsonClass(generateAdapter = true)
data class RegisterFreeRequestDto(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "celular") val celular: String,
    /** `string|null`: Android ID; opcional. */
    @Json(name = "android_id") val androidId: String? = null,
    /** `string|null`: código de referido; null si no hay. */
    @Json(name = "codigo_referido") val codigoReferido: String? = null,
)
