/*
 * One season entry holding a series id and a number, each null when its key is absent.
 */
package com.branodor.core.network.api.dto.free

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemporadaPremiumDto(
    @Json(name = "serie_id") val serieId: String? = null,
    @Json(name = "numero") val numero: Int? = null,
)
