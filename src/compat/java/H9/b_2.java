// Stands for okhttp3.internal.Util as the minified code calls it: i = format(format, args),
// q = isSensitiveHeader(name), d = closeQuietly(closeable), b = checkDuration("timeout", duration, unit),
// l = immutableListOf(elements).
package H9;

import java.io.Closeable;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;

public final class b_2 {
    private b_2() {}

    /** Util.format(format, args) (Locale.US) */
    public static String i(String format, Object... args) {
        return Util.format(format, args);
    }

    /** Util.isSensitiveHeader(name) */
    public static boolean q(String name) {
        return Util.isSensitiveHeader(name);
    }

    /** Util.closeQuietly(closeable) */
    public static void d(Closeable closeable) {
        Util.closeQuietly(closeable);
    }

    /** Util.checkDuration("timeout", duration, unit) */
    public static int b(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }

    /** Util.immutableListOf(elements) */
    @SafeVarargs
    public static <T> List<T> l(T... elements) {
        return Util.immutableListOf(elements);
    }
}
