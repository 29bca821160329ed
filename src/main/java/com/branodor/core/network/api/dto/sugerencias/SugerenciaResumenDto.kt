/*
 * Moshi-mapped record where every field has a default, so a JSON object missing any key still
 * decodes. Only actualizado_en may be null, and no_leidos defaults to zero.
 */
package com.branodor.core.network.api.dto.sugerencias

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SugerenciaResumenDto(
    @Json(name = "id") val id: String = "",
    @Json(name = "username") val username: String = "",
    @Json(name = "categoria") val categoria: String = "",
    @Json(name = "estado") val estado: String = "",
    @Json(name = "ultimo_mensaje") val ultimoMensaje: String = "",
    @Json(name = "actualizado_en") val actualizadoEn: String? = null,
    @Json(name = "no_leidos") val noLeidos: Int = 0
)
