/*
 * One episode, placed by serieId plus season and episode numbers. Its length comes both in seconds
 * and as text, and either may be null.
 */
package com.branodor.features.series.data.model

data class EpisodeModel(
    val id: String,
    val serieId: String,
    val temporadaNumero: Int,
    val episodioNumero: Int,
    val titulo: String?,
    val sinopsis: String?,
    val duracionSeg: Int?,
    val duracion: String?,
    val thumbnailUrl: String?
)
