/*
 * Holds the free-access settings read from JSON: an optional tv_modo string and four boolean
 * flags, each false when its key is absent.
 */
package com.branodor.core.network.api.dto.free

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreeConfigDto(
    @Json(name = "tv_modo")         val tvModo: String? = null,
    @Json(name = "radio_libre")     val radioLibre: Boolean = false,
    @Json(name = "peliculas_libre") val peliculasLibre: Boolean = false,
    @Json(name = "series_libre")    val seriesLibre: Boolean = false,
    @Json(name = "offline_libre")   val offlineLibre: Boolean = false,
)
