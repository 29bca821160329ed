/*
 * A two-argument composable callback that captures a string and a changed flag. It calls
 * BibliotecaScreenKt.recomposeText for id 0 and b0.a_2.d for any other id, each with the Composer
 * it receives.
 */
package com.branodor.app.biblioteca;

import androidx.compose.runtime.Composer;

import g0.r;

public final class BibliotecaTextLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final String text;
    public final int changed;

    /**
     * The argument order is changed flag, then classId, then text.
     */
    public BibliotecaTextLambda(int i, int i2, String str) {
        this.classId = i2;
        this.text = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return BibliotecaScreenKt.recomposeText(this.text, this.changed, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // restart the composable with the force bit set
                int changedFlags = r.H(this.changed | 1);
                // Unlike id 0, this path ignores the Integer argument's value and passes a value
                // derived from changed with its lowest bit set.
                b0.a_2.d(this.text, composer2, changedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
