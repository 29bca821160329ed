package com.branodor.features.player.data.model

/**
 * Data class equality compares both the language code and the label.
 */
data class AudioTrack(
    val idioma: String,   // código de idioma
    val etiqueta: String  // etiqueta legible
)
