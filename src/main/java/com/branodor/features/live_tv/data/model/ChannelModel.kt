/*
 * A single Live TV channel, stored in the lists of ChannelsListCachePayload; imagenLista picks
 * which of its three image URLs the list shows.
 */
package com.branodor.features.live_tv.data.model

/**
 * logoUrl, pais, idioma and descripcion must be passed even when null; the other optional fields
 * default to null or false.
 */
data class ChannelModel(
    val id: String,
    val nombre: String,
    val streamUrl: String,
    val logoUrl: String?,
    val pais: String?,
    val idioma: String?,
    val descripcion: String?,
    val esFavorito: Boolean,
    val orden: Int,
    val poster: String? = null,
    val banner: String? = null,
    val numero: Int? = null,
    val seccion: String? = null,
    val categoriaId: String? = null,
    val free: Boolean = false,
    val gratis: Boolean = false
) {
    /**
     * Imagen a mostrar en la lista de canales.
     * Prioridad: logoUrl > banner > poster.
     */
    fun imagenLista(): String? = logoUrl ?: banner ?: poster
}
