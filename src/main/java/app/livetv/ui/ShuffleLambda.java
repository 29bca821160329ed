package app.livetv.ui;

import S7.Unit;

import runtime.state.Composer;
import runtime.state.r;

import g8.Function2;

import w0.q_2;

public final class ShuffleLambda implements Function2 {

    public final boolean enabled;

    public final q_2 playerState;

    public final long position;

    public final int mode;

    /**
     * mode is only used as the flag word for r.H, with bit 0 set; for example 6 becomes 7.
     */
    public ShuffleLambda(boolean enabled, q_2 playerState, long position, int mode) {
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
        q_2 playerState = this.playerState;
        long position = this.position;
        // enabled, playerState and position are passed on exactly as they were stored.
        RadioPlayerScreenKt.EqualizerBars(enabled, playerState, position, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
