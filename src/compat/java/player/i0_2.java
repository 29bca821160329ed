// Stands for androidx.compose.material3.ColorScheme field reads as R8 left them (fields named in declaration order,
// colours as packed longs): a = primary, b = onPrimary, q = onSurface, s = onSurfaceVariant, w = error.
// The argument is the ColorScheme read from LocalColorScheme (player.j0_2.a).
package player;

import androidx.compose.material3.ColorScheme;
import compat.compose.ComposeBridge;

public final class i0_2 {
    private i0_2() {
    }

    public static long a(Object colorScheme) {
        return ComposeBridge.primary((ColorScheme) colorScheme);
    }

    public static long b(Object colorScheme) {
        return ComposeBridge.onPrimary((ColorScheme) colorScheme);
    }

    public static long q(Object colorScheme) {
        return ComposeBridge.onSurface((ColorScheme) colorScheme);
    }

    public static long s(Object colorScheme) {
        return ComposeBridge.onSurfaceVariant((ColorScheme) colorScheme);
    }

    public static long w(Object colorScheme) {
        return ComposeBridge.error((ColorScheme) colorScheme);
    }
}
