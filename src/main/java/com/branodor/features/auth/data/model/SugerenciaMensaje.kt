/*
 * Holds one suggestion message with required author and text, plus optional category and creation
 * time.
 */
package com.branodor.features.auth.data.model

data class SugerenciaMensaje(
    val autor: String,
    val categoria: String?,
    val texto: String,
    val creadoEn: String?
)
