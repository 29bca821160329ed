/*
 * Defers a call to RadioPlayerScreenKt.EqualizerBars as a Function2 over a Composer, passing on
 * the stored flag, Modifier and long position unchanged.
 */
package app.livetv.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import g0.r;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ShuffleLambda implements Function2 {

    public final boolean enabled;

    public final Modifier playerState;

    public final long position;

    /**
     * Serves only as the base of the flags passed on. invoke calls r.H(mode | 1), so a mode of 0
     * or 1 both reach r.H as 1, and a mode of 4 reaches it as 5.
     */
    public final int mode;

    public ShuffleLambda(boolean enabled, Modifier playerState, long position, int mode) {
        this.enabled = enabled;
        this.playerState = playerState;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedChanged = r.H(this.mode | 1);
        boolean enabled = this.enabled;
        Modifier playerState = this.playerState;
        long position = this.position;
        RadioPlayerScreenKt.EqualizerBars(enabled, playerState, position, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
