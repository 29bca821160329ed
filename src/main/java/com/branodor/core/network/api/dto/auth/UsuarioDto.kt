package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Usuario devuelto por el backend.
 *
 * Nullables: `email`, `celular`, `acceso`, `trial_hasta` y `dias_restantes`
 * pueden venir como `null`.
 */
@JsonClass(generateAdapter = true)
data class UsuarioDto(
    @Json(name = "id") val id: String,
    @Json(name = "username") val username: String,
    @Json(name = "email") val email: String? = null,
    @Json(name = "celular") val celular: String? = null,
    @Json(name = "plan") val plan: String,
    @Json(name = "acceso") val acceso: String? = null,
    @Json(name = "trial_hasta") val trialHasta: String? = null,
    @Json(name = "limite_perfiles") val limitePerfiles: Int,
    @Json(name = "estado") val estado: String,
    @Json(name = "dias_restantes") val diasRestantes: Int? = null,
    @Json(name = "es_admin") val esAdmin: Boolean = false,
    @Json(name = "es_revendedor") val esRevendedor: Boolean = false,
    @Json(name = "creditos_personal") val creditosPersonal: Int = 0,
    @Json(name = "creditos_duo") val creditosDuo: Int = 0,
    @Json(name = "creditos_familiar") val creditosFamiliar: Int = 0,
)
