package com.branodor.app.biblioteca

/** Carpeta de un artista en favoritos (nombre, imagen y número de canciones favoritas). */
data class CarpetaFavoritos(
    val artistaId: String,
    val nombre: String,
    val imagen: String?,
    val favoritas: Int,
)
