/*
 * Two static ThemeHolder instances, each built with 10, created once at class load and kept for
 * the life of the process.
 */
package runtime.state;

import app.cache.ui.ThemeHolder;

public abstract class SharedPools {
    public static final ThemeHolder pool;
    public static final ThemeHolder backupPool;
    static {
        pool = new ThemeHolder(10);
        backupPool = new ThemeHolder(10);
    }
}
