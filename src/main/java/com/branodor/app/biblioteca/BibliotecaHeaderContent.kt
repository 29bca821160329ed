/*
 * Wrapped once in BibliotecaScreenSingletons; every invocation hands the composer and
 * K0_2.h(n_2.p, 16) to e_2.g, keeping no state of its own.
 */
package com.branodor.app.biblioteca

import D.K0_2
import D.e_2
import androidx.compose.foundation.lazy.LazyItemScope as c_2
import androidx.compose.runtime.Composer
import w0.n_2

/** Lazy-list item holding a 16dp spacer. */
internal object BibliotecaHeaderContent : Function3<c_2, Composer, Int, Unit> {
    override fun invoke(scope: c_2, composer: Composer, changed: Int) {
        e_2.g(composer, K0_2.h(n_2.p, 16))
    }
}
