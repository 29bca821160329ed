/*
 * Compose lambda that serves three targets, chosen by kind: two square-grid functions in
 * BibliotecaScreenKt and ResellerPointsContent.StepItem. action holds a Function1 for kinds 0 and
 * 1 and a String for any other kind.
 */
package com.branodor.app.biblioteca;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.password.ResellerPointsContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BibliotecaSectionLambda implements Function2 {
    public final Object action;
    public final int flags;
    public final int index;
    public final int kind;
    public final String title;

    /**
     * The constructor takes its arguments as index, flags, kind, action, title, which is not field
     * order; swapping flags and kind changes which branch runs.
     */
    public BibliotecaSectionLambda(int i, int i2, int i3, Object obj, String str) {
        this.kind = i3;
        this.index = i;
        this.title = str;
        this.action = obj;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Function1 function1 = (Function1) this.action;
                int i = this.flags;
                return BibliotecaScreenKt.squareGridComposable(this.index, this.title, function1, i, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Function1 function12 = (Function1) this.action;
                int i2 = this.flags;
                return BibliotecaScreenKt.recomposeSquareGrid(this.index, this.title, function12, i2, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the captured flags and runs them through
                // updateChangedFlags; the integer in obj2 is unboxed but not passed on, so a null
                // there still throws.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // action must be a String in this branch, or the cast throws ClassCastException.
                ResellerPointsContent.StepItem(this.index, this.title, (String) this.action, composer3, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
