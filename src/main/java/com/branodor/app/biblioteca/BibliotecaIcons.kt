/*
 * Maps the library screen's own icon names onto Material icons, in three small objects. Each value
 * is read straight from the Icons set, so changing one here changes every place the screen uses
 * that name.
 */
package com.branodor.app.biblioteca

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.Tv

/** The material icons BibliotecaScreen draws, under the names it calls them by. */
internal object AppIcons {
    val Tv = Icons.Filled.Tv
    /**
     * Empty is the outlined heart icon.
     */
    val Empty = Icons.Filled.FavoriteBorder
}

internal object PlayerIcons {
    val Play = Icons.Filled.PlayArrow
    val Pause = Icons.Filled.Pause
    val Shuffle = Icons.Filled.Shuffle
    val Artistas = Icons.Filled.Person
    /**
     * Lista comes from the auto-mirrored set, so it flips in right-to-left layouts.
     */
    val Lista = Icons.AutoMirrored.Filled.List
    val Quitar = Icons.Filled.Clear
}

internal object HomeIcons {
    val Marcar = Icons.Filled.AddCircle
}
