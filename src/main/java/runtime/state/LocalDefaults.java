/*
 * Creates one shared CompositionLocal at class load, with its default supplied by
 * DefaultValueProvider(23).
 */
package runtime.state;

import app.music.ui.DefaultValueProvider;

public abstract class LocalDefaults {
    public static final CompositionLocal compositionLocal;
    static {
        DefaultValueProvider defaultValueProvider = new DefaultValueProvider(23);
        compositionLocal = new CompositionLocal(defaultValueProvider);
    }
}
