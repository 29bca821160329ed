/*
 * Profile update fields, each nullable and defaulting to null, so any subset can be supplied.
 */
package com.branodor.features.auth.data.model

data class UpdatePerfilRequest(
    val nombre: String? = null,
    val avatar: String? = null,
    val esInfantil: Boolean? = null,
    val idioma: String? = null,
    val subtitulos: Boolean? = null,
    val calidad: String? = null
)
