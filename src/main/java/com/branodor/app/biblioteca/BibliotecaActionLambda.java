/*
 * A no-argument callback that defers one of four calls until it is invoked. classId picks the
 * call, and viewModel and title are its two captured arguments, cast on each call to the types
 * that branch expects.
 */
package com.branodor.app.biblioteca;

import com.branodor.features.music.data.model.SongModel;

public final class BibliotecaActionLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final Object title;
    public final Object viewModel;

    /**
     * The second argument is stored as viewModel and the third as title, which is the reverse of
     * the field order.
     */
    public BibliotecaActionLambda(int i, Object obj, Object obj2) {
        this.classId = i;
        this.viewModel = obj;
        this.title = obj2;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 have their own cases, and any other id (including negatives) falls to
        // playSong. For that branch viewModel must be a TvBibliotecaFragment and title a
        // SongModel, or the casts throw ClassCastException.
        switch (this.classId) {
            case 0:
                return BibliotecaScreenKt$BibliotecaScreen$2$2$1.selectTab((BibliotecaViewModel) this.viewModel, (BibliotecaTab) this.title);
            case 1:
                return TvBibliotecaFragment.BibliotecaGridAdapter.onItemClick((TvBibliotecaFragment.BibliotecaGridAdapter) this.viewModel, (TvBibliotecaFragment.Item) this.title);
            case 2:
                return TvBibliotecaFragment.BibliotecaGridAdapter.openItem((TvBibliotecaFragment) this.viewModel, (TvBibliotecaFragment.Item) this.title);
            default:
                return TvBibliotecaFragment.playSong((TvBibliotecaFragment) this.viewModel, (SongModel) this.title);
        }
    }
}
