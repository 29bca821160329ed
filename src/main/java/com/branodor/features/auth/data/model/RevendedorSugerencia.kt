/*
 * A thread's category, state, last message and unread count; its update time may be null.
 */
package com.branodor.features.auth.data.model

data class RevendedorSugerencia(
    val id: String,
    val username: String,
    val categoria: String,
    val estado: String,
    val ultimoMensaje: String,
    val actualizadoEn: String?,
    val noLeidos: Int
)
