/*
 * Wraps a response's subtitle list; an absent success means true, and an absent subtitulos means
 * an empty list.
 */
package com.branodor.core.network.api.dto.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubtitulosResponseDto(
    @Json(name = "success") val success: Boolean = true,
    @Json(name = "subtitulos") val subtitulos: List<SubtituloDto> = emptyList(),
)
