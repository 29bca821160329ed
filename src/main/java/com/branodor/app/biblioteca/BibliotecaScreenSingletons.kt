package com.branodor.app.biblioteca

import androidx.compose.foundation.lazy.LazyItemScope as c_2
import androidx.compose.runtime.Composer
import q0.d_2

/**
 * The three Compose lambdas of the Biblioteca screen, each wrapped once with
 * its group key and shared.
 */
object BibliotecaScreenSingletons {
    /**
     * Built once when the object initialises, so every caller gets the same wrapper instance.
     */
    val favoritesLambdaValue: Function2<Composer, Int, Any?> =
        d_2(BibliotecaFavoritesTitleContent, false, 1837575010)
    val backLambdaValue: Function2<Composer, Int, Any?> =
        d_2(BibliotecaBackIconContent, false, -21132286)
    val headerLambdaValue: Function3<c_2, Composer, Int, Any?> =
        d_2(BibliotecaHeaderContent, false, 1552367288)
}
