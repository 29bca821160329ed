package com.branodor.app.biblioteca;

/**
 * Holds no state, so every call simply returns TvBibliotecaFragment.emptyResult().
 */
public final class BibliotecaEmptyProvider implements g8.a_2 {
    @Override
    public final Object invoke() {
        return TvBibliotecaFragment.emptyResult();
    }
}
