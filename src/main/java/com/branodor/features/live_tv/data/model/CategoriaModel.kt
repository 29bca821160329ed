/*
 * A channel category with a display name, an optional icon and a channel count that defaults to
 * zero.
 */
package com.branodor.features.live_tv.data.model

data class CategoriaModel(val id: String, val nombre: String, val icono: String? = null, val totalCanales: Int = 0)
