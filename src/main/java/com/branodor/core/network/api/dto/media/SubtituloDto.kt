/*
 * Holds one subtitle track read from JSON under the @Json key names; etiqueta, forced and
 * es_default may be absent and then take the defaults shown.
 */
package com.branodor.core.network.api.dto.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubtituloDto(
    @Json(name = "idioma") val idioma: String,
    @Json(name = "etiqueta") val etiqueta: String? = null,
    @Json(name = "formato") val formato: String,
    @Json(name = "forced") val forced: Boolean = false,
    @Json(name = "es_default") val esDefault: Boolean = false,
    @Json(name = "url") val url: String,
)
