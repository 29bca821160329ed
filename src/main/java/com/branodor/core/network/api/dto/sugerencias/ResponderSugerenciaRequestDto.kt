/*
 * Moshi-mapped request body with one required non-null string, texto.
 */
package com.branodor.core.network.api.dto.sugerencias

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponderSugerenciaRequestDto(
    @Json(name = "texto") val texto: String
)
