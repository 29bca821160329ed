/*
 * Viewing progress for one episode: the position in seconds and whether it is completed.
 */
package com.branodor.features.series.data.model

data class EpisodeProgressModel(
    val serieId: String,
    val temporadaNumero: Int,
    val episodioNumero: Int,
    val segundo: Int,
    val completado: Boolean
)
