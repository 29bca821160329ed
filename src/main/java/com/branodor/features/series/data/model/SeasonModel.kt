package com.branodor.features.series.data.model

/**
 * premium, mixto and episodiosGratis default to a non-premium, non-mixed season with zero free
 * episodes.
 */
data class SeasonModel(
    val id: String,
    val serieId: String,
    val numero: Int,
    val titulo: String?,
    val totalEpisodios: Int,
    val posterUrl: String?,
    val episodios: List<EpisodeModel>,
    val premium: Boolean = false,
    val mixto: Boolean = false, // true = temporada mixta: algunos episodios gratis, otros premium
    val episodiosGratis: Int = 0
)
