package com.branodor.features.radio.data.model

/**
 * Representa una estación de radio.
 * Campos: id, nombre, url_stream, logo_url, categoria_id, es_favorito, orden.
 */
data class RadioStationModel(
    val id          : String,
    val nombre      : String,
    val urlStream   : String,
    val logoUrl     : String?,
    val categoriaId : String?,
    val esFavorito  : Boolean,
    val orden       : Int,
    /**
     * Entitlement: indica si la emisora es gratuita (`true`) o de pago (`false`).
     */
    val free        : Boolean = false,
    val gratis      : Boolean = false,
    /**
     * Banner de la emisora (opcional).
     */
    val banner      : String? = null,
    /**
     * Número de la emisora (opcional).
     */
    val numero      : Int? = null,
)
