/*
 * Compose lambda that draws neonTabIcon from a captured count, flag word and enabled state.
 */
package com.branodor.app.biblioteca;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class BibliotecaScreenLambda implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int count;

    /**
     * The second argument is flags and the third is enabled; invoke passes them on as count,
     * enabled, flags.
     */
    public BibliotecaScreenLambda(int i, int i2, boolean z) {
        this.count = i;
        this.enabled = z;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return BibliotecaScreenKt.neonTabIcon(this.count, this.enabled, this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
