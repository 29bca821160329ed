/*
 * A one-argument callback bound to a TvBibliotecaFragment that routes a clicked or long-clicked
 * value to the fragment handler chosen by classId.
 */
package com.branodor.app.biblioteca;

import com.branodor.features.music.data.model.SongModel;

public final class BibliotecaItemHandler implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final TvBibliotecaFragment fragment;

    public BibliotecaItemHandler(int i, TvBibliotecaFragment tvBibliotecaFragment) {
        this.classId = i;
        this.fragment = tvBibliotecaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 and 1 cast the argument to TvBibliotecaFragment.Item, and every other id casts it
        // to SongModel. Any id besides 0, 1 or 2 ends in onSongLongClick.
        switch (this.classId) {
            case 0:
                return TvBibliotecaFragment.onItemClick(this.fragment, (TvBibliotecaFragment.Item) obj);
            case 1:
                return TvBibliotecaFragment.onItemLongClick(this.fragment, (TvBibliotecaFragment.Item) obj);
            case 2:
                return TvBibliotecaFragment.onSongClick(this.fragment, (SongModel) obj);
            default:
                return TvBibliotecaFragment.onSongLongClick(this.fragment, (SongModel) obj);
        }
    }
}
