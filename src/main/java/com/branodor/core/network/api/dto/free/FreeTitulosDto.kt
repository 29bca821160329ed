/*
 * Maps the free-titles JSON: peliculas as a list of strings plus the premium and corte season
 * lists, each null when its key is missing.
 */
package com.branodor.core.network.api.dto.free

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreeTitulosDto(
    @Json(name = "peliculas")            val peliculas: List<String>? = null,
    @Json(name = "temporadas_premium")   val temporadasPremium: List<TemporadaPremiumDto>? = null,
    @Json(name = "temporadas_corte")     val temporadasCorte: List<TemporadaCorteDto>? = null,
)
