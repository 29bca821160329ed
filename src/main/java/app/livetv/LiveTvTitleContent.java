package app.livetv;

import S7.r;

import player.W4_2;

import runtime.state.I_2;
import runtime.state.l;

public final class LiveTvTitleContent implements g8.n_2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final LiveTvTitleContent INSTANCE = new LiveTvTitleContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        l composer = (l) composerArg;
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            I_2 composerImpl = (I_2) composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return r.a;
            }
        }
        // Reached when the low two bits of changedArg are not 2 or E() returns false.
        W4_2.b("TV en Vivo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return r.a;
    }
}
