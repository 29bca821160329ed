/*
 * Stateless object wrapped once in BibliotecaScreenSingletons as a composable lambda; each call
 * hands the auto-mirrored back arrow and the text "Atrás" to h1_2.a.
 */
package com.branodor.app.biblioteca

import androidx.compose.runtime.Composer
import player.h1_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/** Back-arrow icon with the "Atrás" content description. */
internal object BibliotecaBackIconContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        h1_2.a(Icons.AutoMirrored.Filled.ArrowBack, "Atrás", null, 0L, composer, 48, 12)
    }
}
