/*
 * Wraps the list of radio categories that arrives under the JSON key "data".
 */
package com.branodor.core.network.api.dto.radio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RadioCategoriaListResponseDto(
    @Json(name = "data") val categorias: List<RadioCategoriaDto>? = null,
)
