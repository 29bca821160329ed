/*
 * Artist entry in the music catalog snapshot; if omitted, genero defaults to null and escuchas to
 * 0.
 */
package com.branodor.features.music.data.model

data class ArtistModel(
    val id: String,
    val nombre: String,
    val bio: String?,
    val fotoUrl: String?,
    val logoUrl: String?,
    val genero: String? = null,
    val totalCanciones: Int,
    val escuchas: Int = 0
)
