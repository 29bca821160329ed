// Stands for androidx.compose.foundation.layout.SizeKt (R8 names; Dp passed as float): o = size, p = size(w, h), a = defaultMinSize,
// s = width, h = height, f = fillMaxWidth(fraction), i = heightIn with default mask, c = fillMaxSize() element.
package D;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import compat.compose.ComposeBridge;

/**
 * Static helpers only; each int overload widens its argument to float so integer dp literals reach
 * the same bridge call.
 */
public final class K0_2 {
    private K0_2() {
    }

    /** Modifier.fillMaxSize() (the shared fill element). */
    public static final Modifier c = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);

    public static Modifier o(Modifier modifier, float size) {
        return ComposeBridge.size(modifier, size);
    }

    /**
     * Widens size to float, so o(m, 48) and o(m, 48f) yield the same modifier.
     */
    public static Modifier o(Modifier modifier, int size) {
        return ComposeBridge.size(modifier, (float) size);
    }

    /**
     * For example, p(m, 100, 50) passes width 100 and then height 50 to the two-value size bridge.
     */
    public static Modifier p(Modifier modifier, float width, float height) {
        return ComposeBridge.size(modifier, width, height);
    }

    public static Modifier s(Modifier modifier, float width) {
        return ComposeBridge.width(modifier, width);
    }

    public static Modifier s(Modifier modifier, int width) {
        return ComposeBridge.width(modifier, (float) width);
    }

    public static Modifier h(Modifier modifier, float height) {
        return ComposeBridge.height(modifier, height);
    }

    public static Modifier h(Modifier modifier, int height) {
        return ComposeBridge.height(modifier, (float) height);
    }

    /**
     * Fraction is the share of the incoming maximum width: 0.5 against a 400 px maximum gives 200
     * px.
     */
    public static Modifier f(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /**
     * The mask is passed through unchanged, so its meaning is settled by ComposeBridge.heightIn
     * rather than here.
     */
    public static Modifier i(Modifier modifier, float min, float max, int mask) {
        return ComposeBridge.heightIn(modifier, min, max, mask);
    }

    /**
     * Only max is widened from int; min and mask pass unchanged.
     */
    public static Modifier i(Modifier modifier, float min, int max, int mask) {
        return ComposeBridge.heightIn(modifier, min, (float) max, mask);
    }

    public static Modifier a(Modifier modifier, float minWidth, float minHeight) {
        return ComposeBridge.defaultMinSize(modifier, minWidth, minHeight);
    }
}
