/*
 * Carries one home-screen item. Only id, titulo, poster and tipo must be passed, and poster may
 * still be null.
 */
package com.branodor.features.home.data.model

/**
 * Every other field defaults to null or false, and copy and equality as a data class cover all
 * fields.
 */
data class HomeItemModel(
    val id: String,
    val titulo: String,
    val poster: String?,
    val tipo: String,
    val anio: Int? = null,
    val artista: String? = null,
    val banner: String? = null,
    val bannerBase: String? = null,
    val backdropUrl: String? = null,
    val sinopsis: String? = null,
    val rank: Int? = null,
    val badge: String? = null,
    val logoUrl: String? = null,
    val puntuacion: Double? = null,
    val premium: Boolean = false,
    val mixto: Boolean = false,
    val free: Boolean = false,
    val gratis: Boolean = false,
    val artistaId: String? = null,
)
