package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body de actualización parcial de un perfil.
 *
 * Todos los campos son opcionales.
 */
@JsonClass(generateAdapter = true)
data class UpdatePerfilRequestDto(
    @Json(name = "nombre") val nombre: String? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "es_infantil") val esInfantil: Boolean? = null,
    @Json(name = "idioma") val idioma: String? = null,
    @Json(name = "subtitulos") val subtitulos: Boolean? = null,
    @Json(name = "calidad") val calidad: String? = null,
)
