/*
 * Moshi-mapped message record where absent autor or texto take their declared defaults, and absent
 * categoria or creado_en become null.
 */
package com.branodor.core.network.api.dto.sugerencias

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SugerenciaMensajeDto(
    @Json(name = "autor") val autor: String = "",
    @Json(name = "categoria") val categoria: String? = null,
    @Json(name = "texto") val texto: String = "",
    @Json(name = "creado_en") val creadoEn: String? = null
)
