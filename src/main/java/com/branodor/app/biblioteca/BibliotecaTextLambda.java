package com.branodor.app.biblioteca;

import runtime.state.r;

public final class BibliotecaTextLambda implements g8.n_2 {
    public final int classId;
    public final String text;
    public final int changed;

    /**
     * Parameter order differs from field order: i is the changed flags and i2 is the classId.
     */
    public BibliotecaTextLambda(int i, int i2, String str) {
        this.classId = i2;
        this.text = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 goes to recomposeText. Any other classId calls b0.a_2.d directly and returns
        // S7.r.a.
        switch (this.classId) {
            case 0:
                g0.l composer = (g0.l) obj;
                int intValue = (Integer) obj2;
                return BibliotecaScreenKt.recomposeText(this.text, this.changed, composer, intValue);
            default:
                g0.l composer2 = (g0.l) obj;
                ((Integer) obj2).intValue();
                // restart the composable with the force bit set
                int changedFlags = r.H(this.changed | 1);
                b0.a_2.d(this.text, composer2, changedFlags);
                return S7.r.a;
        }
    }
}
