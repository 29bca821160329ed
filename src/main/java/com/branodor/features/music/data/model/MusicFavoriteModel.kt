package com.branodor.features.music.data.model

/**
 * duracionSeg and audioUrl feed comoCancion, where a null audioUrl becomes an empty string.
 */
data class MusicFavoriteModel(
    val tipo: String,
    val itemId: String,
    val nombre: String,
    val imagen: String?,              // url de la portada
    val artistaId: String? = null,
    val artistaNombre: String? = null,
    val artistaImagen: String? = null,
    // Datos de reproducción de la canción.
    val duracionSeg: Int? = null,
    val audioUrl: String? = null
)
