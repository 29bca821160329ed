package com.branodor.features.player.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Canal dentro de la lista de zapeo del reproductor. */
@Parcelize
data class CanalZap(
    val id: String,
    val numero: Int?,
    val nombre: String,
    val logoUrl: String? = null,
    val bloqueado: Boolean = false,
    val esFavorito: Boolean = false,
    val gratis: Boolean = false
) : Parcelable
