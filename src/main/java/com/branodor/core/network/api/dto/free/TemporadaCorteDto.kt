/*
 * One season entry: its series id and number may be null, while the free-episode count is non-null
 * and falls back to 0.
 */
package com.branodor.core.network.api.dto.free

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemporadaCorteDto(
    @Json(name = "serie_id") val serieId: String? = null,
    @Json(name = "numero") val numero: Int? = null,
    @Json(name = "episodios_gratis") val episodiosGratis: Int = 0,
)
