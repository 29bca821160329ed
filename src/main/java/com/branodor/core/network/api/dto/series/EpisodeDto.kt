/*
 * Describes one episode as a nine-key JSON object for Moshi, each key mapped by @Json to a
 * nullable property, so any subset of keys, including an empty object, still yields an instance.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses EpisodeDtoJsonAdapter for this class instead of
 * reflection, so both must change together.
 */
@JsonClass(generateAdapter = true)
data class EpisodeDto(
    @Json(name = "id")                val id: String?                        = null,
    @Json(name = "serie_id")          val serieId: String?                   = null,
    @Json(name = "temporada_numero")  val temporadaNumero: Int?              = null,
    @Json(name = "episodio_numero")   val episodioNumero: Int?               = null,
    @Json(name = "titulo")            val titulo: String?                    = null,
    @Json(name = "sinopsis")          val sinopsis: String?                  = null,
    @Json(name = "duracion_seg")      val duracionSeg: Int?                  = null,
    @Json(name = "duracion")          val duracion: String?                  = null,
    @Json(name = "thumbnail_url")     val thumbnailUrl: String?              = null,
)
