package com.branodor.features.player.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Categoría del zapping.
 */
@Parcelize
data class CategoriaZap(val id: String, val nombre: String) : Parcelable
