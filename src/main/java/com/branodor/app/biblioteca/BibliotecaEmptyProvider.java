/*
 * A stateless no-argument callback that returns whatever TvBibliotecaFragment.emptyResult()
 * produces on each call.
 */
package com.branodor.app.biblioteca;

public final class BibliotecaEmptyProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return TvBibliotecaFragment.emptyResult();
    }
}
