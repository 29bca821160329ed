/*
 * Zero-argument action bound to one grid adapter and one folder item; it calls a static helper on
 * BibliotecaGridAdapter, chosen by kind.
 */
package com.branodor.app.biblioteca;

import kotlin.jvm.functions.Function0;

public final class FolderOpenAction implements Function0 {
    public final int kind;
    public final TvBibliotecaFragment.BibliotecaGridAdapter adapter;
    public final TvBibliotecaFragment.Item.Carpeta folder;

    public FolderOpenAction(TvBibliotecaFragment.BibliotecaGridAdapter bibliotecaGridAdapter, TvBibliotecaFragment.Item.Carpeta carpeta, int i) {
        this.kind = i;
        this.adapter = bibliotecaGridAdapter;
        this.folder = carpeta;
    }

    @Override
    public final Object invoke() {
        // A kind of 0 calls invocarEntrarArtista; any other value calls invocarClickCarpeta, and
        // both get the captured adapter and folder.
        switch (this.kind) {
            case 0:
                return TvBibliotecaFragment.BibliotecaGridAdapter.invocarEntrarArtista(this.adapter, this.folder);
            default:
                return TvBibliotecaFragment.BibliotecaGridAdapter.invocarClickCarpeta(this.adapter, this.folder);
        }
    }
}
