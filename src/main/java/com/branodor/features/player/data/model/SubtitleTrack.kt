/*
 * Immutable holder of three strings, idioma, url and etiqueta, compared by value.
 */
package com.branodor.features.player.data.model

data class SubtitleTrack(
    val idioma: String,
    val url: String,
    val etiqueta: String
)
