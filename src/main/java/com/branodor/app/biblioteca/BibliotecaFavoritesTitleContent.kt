/*
 * Stateless object wrapped once in BibliotecaScreenSingletons; each invocation passes the fixed
 * text "Favoritos" to W4_2.b.
 */
package com.branodor.app.biblioteca

import androidx.compose.runtime.Composer
import player.W4_2

/** "Favoritos" title text. */
internal object BibliotecaFavoritesTitleContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        W4_2.b("Favoritos", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
    }
}
