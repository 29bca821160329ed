package com.branodor.app.biblioteca

import androidx.compose.runtime.Composer
import player.h1_2
import app.ui.helpers.a_2

/** Back-arrow icon with the "Atrás" content description. */
internal object BibliotecaBackIconContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Holds no state, so this single object can back the shared lambda every time.
        h1_2.a(a_2.x(), "Atrás", null, 0L, composer, 48, 12)
    }
}
