/*
 * User account data with required plan, profile limit and status; acceso defaults to null, and the
 * reseller flag and three credit counts default to false and zero.
 */
package com.branodor.features.auth.data.model

data class UsuarioModel(
    val id: String,
    val username: String,
    val email: String?,
    val celular: String?,
    val plan: String,
    val acceso: String? = null,
    val limitePerfiles: Int,
    val estado: String,
    val diasRestantes: Int?,
    val esAdmin: Boolean,
    val esRevendedor: Boolean = false,
    val creditosPersonal: Int = 0,
    val creditosDuo: Int = 0,
    val creditosFamiliar: Int = 0
)
