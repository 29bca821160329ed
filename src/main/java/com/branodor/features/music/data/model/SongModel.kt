/*
 * Immutable value holder where audioUrl is required, while artist, duration and cover fields may
 * be null.
 */
package com.branodor.features.music.data.model

data class SongModel(
    val id: String,
    val titulo: String,
    val artistaId: String?,
    val artista: String?,
    val duracionSeg: Int?,
    val audioUrl: String,
    val coverUrl: String?,
    val esFavorito: Boolean
)
