package com.branodor.features.home.data.model

/**
 * Item de la fila "Continuar viendo".
 */
data class ContinueWatchingModel(
    val contentId: String,
    val titulo: String,
    val poster: String?,
    val banner: String?,
    val backdropUrl: String? = null,
    val logoUrl: String? = null,
    val progreso: Long,
    val duracion: Long,
    val vistoEnMs: Long = 0L,
    val tipo: String,
    val sinopsis: String? = null,
    val puntuacion: Double? = null,
    val anio: Int? = null
)
