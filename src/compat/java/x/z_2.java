// Stands for R8-merged androidx.compose.foundation BackgroundKt + BorderKt + ClickableKt (colors as packed longs,
// Dp as float): f = background(color, shape), e = background(brush), h = border(width, color, shape),
// m = clickable$default(enabled, onClickLabel, onClick, mask: bit 0 = enabled, bit 1 = onClickLabel defaulted).
package x;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import compat.compose.ComposeBridge;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class z_2 {
    private z_2() {
    }

    public static Modifier f(Modifier modifier, long color, Shape shape) {
        return ComposeBridge.background(modifier, color, shape);
    }

    public static Modifier e(Modifier modifier, Brush brush) {
        return ComposeBridge.background(modifier, brush);
    }

    public static Modifier h(Modifier modifier, float width, long color, Shape shape) {
        return ComposeBridge.border(modifier, width, color, shape);
    }

    public static Modifier h(Modifier modifier, int width, long color, Shape shape) {
        return ComposeBridge.border(modifier, (float) width, color, shape);
    }

    public static Modifier m(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        return ComposeBridge.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel,
                onClick);
    }
}
