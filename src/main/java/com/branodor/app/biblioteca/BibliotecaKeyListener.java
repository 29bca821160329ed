/*
 * A View key listener whose onKey result comes from one of two fragment handlers. Each handler is
 * given the captured data and fragment plus the view, key code and event.
 */
package com.branodor.app.biblioteca;

import android.view.KeyEvent;
import android.view.View;

import app.grid.ChipRowLayout;

import java.util.ArrayList;

public final class BibliotecaKeyListener implements View.OnKeyListener {
    public final int classId;
    public final Object data;
    public final TvBibliotecaFragment fragment;

    public BibliotecaKeyListener(Object obj, TvBibliotecaFragment tvBibliotecaFragment, int i) {
        this.classId = i;
        this.data = obj;
        this.fragment = tvBibliotecaFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only id 0 treats data as a ChipRowLayout; every other id casts it to an ArrayList. The
        // handler's boolean decides whether the key event counts as consumed.
        switch (this.classId) {
            case 0:
                return TvBibliotecaFragment.onChipRowKey((ChipRowLayout) this.data, this.fragment, view, i, keyEvent);
            default:
                return TvBibliotecaFragment.onListKey((ArrayList) this.data, this.fragment, view, i, keyEvent);
        }
    }
}
