/*
 * Describes one season of a series as received in JSON; every property is nullable and defaults to
 * null, so a missing key leaves its property null.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeasonDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "serie_id") val serieId: String? = null,
    @Json(name = "numero") val numero: Int? = null,
    @Json(name = "titulo") val titulo: String? = null,
    @Json(name = "total_episodios") val totalEpisodios: Int? = null,
    @Json(name = "poster_url") val posterUrl: String? = null,
    @Json(name = "premium") val premium: Boolean? = null,
    @Json(name = "mixto") val mixto: Boolean? = null,
    @Json(name = "episodios_gratis") val episodiosGratis: Int? = null,
    @Json(name = "episodios") val episodios: List<EpisodeDto>? = null,
)
