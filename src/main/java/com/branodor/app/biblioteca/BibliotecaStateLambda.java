/*
 * A two-argument composable callback that captures the library state, the player and library view
 * models and a changed flag. On invoke it forwards them, with the given Composer and Integer, to
 * one of two recompose functions in BibliotecaScreenKt.
 */
package com.branodor.app.biblioteca;

import androidx.compose.runtime.Composer;

import app.player2.PlayerViewModel;

public final class BibliotecaStateLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final int changed;
    public final BibliotecaState state;
    public final PlayerViewModel playerViewModel;
    public final BibliotecaViewModel viewModel;

    /**
     * The fourth argument is the changed flag and the fifth the classId. Id 0 recomposes the
     * library pane, and every other id recomposes the library section.
     */
    public BibliotecaStateLambda(BibliotecaState bibliotecaState, PlayerViewModel playerViewModel, BibliotecaViewModel bibliotecaViewModel, int i, int i2) {
        this.classId = i2;
        this.state = bibliotecaState;
        this.playerViewModel = playerViewModel;
        this.viewModel = bibliotecaViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return BibliotecaScreenKt.recomposeLibraryPane(this.state, this.playerViewModel, this.viewModel, this.changed, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return BibliotecaScreenKt.recomposeLibrarySection(this.state, this.playerViewModel, this.viewModel, this.changed, composer2, intValue2);
        }
    }
}
