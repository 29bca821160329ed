package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Body de la selección de perfil. */
@JsonClass(generateAdapter = true)
data class SelectPerfilRequestDto(
    /** `string|null`: PIN del perfil; opcional. */
    @Json(name = "pin") val pin: String? = null,
)
