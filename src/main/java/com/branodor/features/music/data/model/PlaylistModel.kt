/*
 * Immutable value holder whose equals, hashCode and copy cover all five properties.
 */
package com.branodor.features.music.data.model

data class PlaylistModel(
    val id: String,
    val nombre: String,
    val descripcion: String?,
    val coverUrl: String?,
    val totalCanciones: Int
)
