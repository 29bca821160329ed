/*
 * Holds one static composition local, created when the class loads with b_2.r as its default
 * factory.
 */
package d;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class g_2 {

    public static final ProvidableCompositionLocal a;

    static {
        b_2 defaultFactory = b_2.r;
        a = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }
}
