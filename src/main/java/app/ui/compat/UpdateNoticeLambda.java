package app.ui.compat;

import player.W4_2;

import runtime.state.I_2;

public final class UpdateNoticeLambda implements g8.n_2 {
    public static final UpdateNoticeLambda INSTANCE = new UpdateNoticeLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g0.l composer = (g0.l) obj;
        // When the low two bits of the flags equal 2 and E() returns true, V() runs and the notice
        // text is not emitted.
        if ((((Number) obj2).intValue() & 3) == 2) {
            I_2 composerImpl = (I_2) composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return S7.r.a;
            }
        }
        W4_2.b("Nueva versión disponible", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return S7.r.a;
    }
}
