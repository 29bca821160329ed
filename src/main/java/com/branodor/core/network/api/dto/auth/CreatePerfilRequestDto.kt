package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only nombre is required. esInfantil defaults to false when its key is absent, but the adapter
 * rejects an explicit null.
 */
@JsonClass(generateAdapter = true)
data class CreatePerfilRequestDto(
    @Json(name = "nombre")
    val nombre: String,
    @Json(name = "avatar")
    val avatar: String? = null,
    @Json(name = "pin")
    val pin: String? = null,
    @Json(name = "es_infantil")
    val esInfantil: Boolean = false,
)
