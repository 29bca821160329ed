/*
 * One session of an account; the profile, content title, device and last activity may be null.
 */
package com.branodor.features.auth.data.model

data class RevendedorSesion(
    val cuentaId: String,
    val username: String,
    val perfilNombre: String?,
    val tipo: String,
    val contenidoTitulo: String?,
    val dispositivo: String?,
    val ultimaActividad: String?
)
