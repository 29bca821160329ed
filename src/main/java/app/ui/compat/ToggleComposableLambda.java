package app.ui.compat;

import player.f3_2;

import runtime.state.I_2;

/**
 * kind 0 passes primaryLambda and any other kind passes secondaryLambda. Both pass !inverted in
 * the third slot, so inverted=true sends false there.
 */
public final class ToggleComposableLambda implements g8.n_2 {
    public final int kind;
    public final g8.a_2 action;
    public final boolean inverted;

    public ToggleComposableLambda(g8.a_2 function0, boolean z, int i) {
        this.kind = i;
        this.action = function0;
        this.inverted = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g0.l composer = (g0.l) obj;
        switch (this.kind) {
            case 0:
                // When the low two bits of the flags equal 2 and E() returns true, V() replaces
                // the f3_2.p call.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    I_2 composerImpl = (I_2) composer;
                    if (composerImpl.E()) {
                        composerImpl.V();
                        return S7.r.a;
                    }
                }
                f3_2.p(this.action, null, !this.inverted, null, null, null, ComposableLambdaHolder.primaryLambda, composer, 805306368, 506);
                return S7.r.a;
            default:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    I_2 composerImpl2 = (I_2) composer;
                    if (composerImpl2.E()) {
                        composerImpl2.V();
                        return S7.r.a;
                    }
                }
                f3_2.p(this.action, null, !this.inverted, null, null, null, ComposableLambdaHolder.secondaryLambda, composer, 805306368, 506);
                return S7.r.a;
        }
    }
}
