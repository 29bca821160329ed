package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Perfil de usuario.
 */
@JsonClass(generateAdapter = true)
data class PerfilDto(
    @Json(name = "id") val id: String,
    @Json(name = "cuenta_id") val cuentaId: String? = null,
    @Json(name = "nombre") val nombre: String,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "tiene_pin") val tienePin: Boolean = false,
    @Json(name = "es_infantil") val esInfantil: Boolean = false,
    @Json(name = "idioma") val idioma: String? = null,
    @Json(name = "subtitulos") val subtitulos: Boolean = false,
    @Json(name = "calidad") val calidad: String? = null
)
