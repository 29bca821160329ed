/*
 * A no-argument callback that captures a PlayerViewModel and a List. When invoked it passes both
 * to onListClick for id 0, or to onListSecondaryClick for every other id, and returns that result.
 */
package com.branodor.app.biblioteca;

import app.player2.PlayerViewModel;

import java.util.List;

public final class BibliotecaListLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final PlayerViewModel viewModel;
    public final List list;

    public BibliotecaListLambda(PlayerViewModel playerViewModel, List list, int i) {
        this.classId = i;
        this.viewModel = playerViewModel;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BibliotecaScreenKt.onListClick(this.viewModel, this.list);
            default:
                return BibliotecaScreenKt.onListSecondaryClick(this.viewModel, this.list);
        }
    }
}
