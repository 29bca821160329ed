/*
 * Compose content lambda that captures a poster grid's list, label, select callback and index. On
 * invoke it passes them, together with the Composer and the integer argument, to one of two
 * BibliotecaScreenKt functions chosen by kind.
 */
package com.branodor.app.biblioteca;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class BibliotecaScreenContent implements Function2 {
    public final int index;
    public final List items;
    public final int kind;
    public final String label;
    public final Function1 onSelect;

    /**
     * Argument order differs from field order: the fourth argument becomes index and the fifth
     * becomes kind.
     */
    public BibliotecaScreenContent(List list, String str, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.label = str;
        this.onSelect = function1;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A kind of 0 calls recomposePosterGrid; any other value calls posterGridComposable with
        // the same captured values.
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                return BibliotecaScreenKt.recomposePosterGrid(this.items, this.label, this.onSelect, this.index, (Composer) obj, intValue);
            default:
                int intValue2 = ((Integer) obj2).intValue();
                return BibliotecaScreenKt.posterGridComposable(this.items, this.label, this.onSelect, this.index, (Composer) obj, intValue2);
        }
    }
}
