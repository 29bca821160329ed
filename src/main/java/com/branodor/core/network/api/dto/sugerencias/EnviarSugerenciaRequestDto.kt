/*
 * Moshi-mapped request body holding two required non-null strings, categoria and texto.
 */
package com.branodor.core.network.api.dto.sugerencias

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnviarSugerenciaRequestDto(
    @Json(name = "categoria") val categoria: String,
    @Json(name = "texto") val texto: String
)
