/*
 * Serialized by a Moshi-generated adapter under snake_case keys; the five leading fields are
 * required, while contenidoPoster defaults to null, the two second counts to 0 and reproduciendo
 * to false, so callers may omit them.
 */
package com.branodor.core.network.api.dto.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartbeatRequestDto(
    @Json(name = "perfil_id")
    val perfilId: String,
    @Json(name = "perfil_nombre")
    val perfilNombre: String,
    @Json(name = "tipo")
    val tipo: String,
    @Json(name = "contenido_id")
    val contenidoId: String,
    @Json(name = "contenido_titulo")
    val contenidoTitulo: String,
    @Json(name = "contenido_poster")
    val contenidoPoster: String? = null,
    @Json(name = "progreso_segundos")
    val progresoSegundos: Long = 0,
    @Json(name = "duracion_segundos")
    val duracionSegundos: Long = 0,
    @Json(name = "reproduciendo")
    val reproduciendo: Boolean = false,
)
