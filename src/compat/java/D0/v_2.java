// Stands for androidx.compose.ui.graphics.Color.Companion as R8 left it (Color as its packed long):
// b = Black, d = White, e = Red, g = Yellow, h = Transparent, i = Gray, c (field) = DarkGray,
// c(alpha, color) = color.copy(alpha = alpha).
package D0;

import compat.compose.ComposeBridge;

public final class v_2 {
    private v_2() {
    }

    public static final long b = ComposeBridge.colorBlack();
    public static final long c = ComposeBridge.colorDarkGray();
    public static final long d = ComposeBridge.colorWhite();
    public static final long e = ComposeBridge.colorRed();
    public static final long g = ComposeBridge.colorYellow();
    public static final long h = ComposeBridge.colorTransparent();
    public static final long i = ComposeBridge.colorGray();

    public static long c(float alpha, long color) {
        return ComposeBridge.colorCopyAlpha(alpha, color);
    }
}
