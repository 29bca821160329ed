/*
 * Maps a six-key JSON object to a Kotlin value keyed by serie_id, temporada_numero and
 * episodio_numero, with segundo, completado and actualizado_en holding the rest.
 */
package com.branodor.core.network.api.dto.series

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so missing keys or JSON nulls give null;
 * actualizado_en stays an unparsed string.
 */
@JsonClass(generateAdapter = true)
data class EpisodeProgressDto(
    @Json(name = "serie_id")          val serieId: String?                   = null,
    @Json(name = "temporada_numero")  val temporadaNumero: Int?              = null,
    @Json(name = "episodio_numero")   val episodioNumero: Int?               = null,
    @Json(name = "segundo")           val segundo: Int?                      = null,
    @Json(name = "completado")        val completado: Boolean?               = null,
    @Json(name = "actualizado_en")    val actualizadoEn: String?             = null,
)
