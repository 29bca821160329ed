/*
 * Describes one session of a reseller account: account id, username and type, which default to
 * empty, plus an optional profile name, content title, device and last-activity text.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RevendedorSesionDto(
    @Json(name = "cuenta_id") val cuentaId: String = "",
    @Json(name = "username") val username: String = "",
    @Json(name = "perfil_nombre") val perfilNombre: String? = null,
    @Json(name = "tipo") val tipo: String = "",
    @Json(name = "contenido_titulo") val contenidoTitulo: String? = null,
    @Json(name = "dispositivo") val dispositivo: String? = null,
    @Json(name = "ultima_actividad") val ultimaActividad: String? = null
)
