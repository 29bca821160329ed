/*
 * Describes one profile; cuentaId alone has a default (null), so every other field must be passed,
 * even the nullable ones.
 */
package com.branodor.features.auth.data.model

data class PerfilModel(
    val id: String,
    val cuentaId: String? = null,
    val nombre: String,
    val avatar: String?,
    val tienePin: Boolean,
    val esInfantil: Boolean,
    val idioma: String?,
    val subtitulos: Boolean,
    val calidad: String?
)
