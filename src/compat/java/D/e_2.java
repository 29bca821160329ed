// Stands for R8-merged androidx.compose.foundation.layout PaddingKt + SpacerKt + AspectRatioKt (Dp passed as float):
// g = Spacer(modifier), y = padding(all), z = padding(horizontal, vertical), A = the same with default mask,
// B = padding(start, top, end, bottom), C = the same with default mask, x = padding(PaddingValues),
// d / f = PaddingValues(h, v) / PaddingValues(start, top, end, bottom) with default mask, i = aspectRatio(ratio).
// Also merged in: WindowInsetsPadding_androidKt. I(modifier, insets) is its private windowInsetsPadding helper (the
// debug-inspector argument dropped) that every *Padding() modifier calls with one of the file's static insets lambdas;
// e is such a lambda. Which one R8 kept under the name e can't be read from the call; the offline banner's is taken
// to be statusBars (Modifier.statusBarsPadding()). Here e carries that modifier function and I applies it.
package D;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compat.compose.ComposeBridge;

public final class e_2 {
    private e_2() {
    }

    /** The insets lambda behind Modifier.statusBarsPadding(). */
    public static final Function1<Modifier, Modifier> e = WindowInsetsPadding_androidKt::statusBarsPadding;

    public static Modifier I(Modifier modifier, Function1<Modifier, Modifier> insetsPadding) {
        return insetsPadding.invoke(modifier);
    }

    public static void g(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static Modifier y(Modifier modifier, float all) {
        return ComposeBridge.padding(modifier, all);
    }

    public static Modifier z(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridge.padding(modifier, horizontal, vertical);
    }

    public static Modifier A(Modifier modifier, float horizontal, float vertical, int mask) {
        return ComposeBridge.padding(modifier, (mask & 1) != 0 ? 0.0f : horizontal, (mask & 2) != 0 ? 0.0f : vertical);
    }

    public static Modifier B(Modifier modifier, float start, float top, float end, float bottom) {
        return ComposeBridge.padding(modifier, start, top, end, bottom);
    }

    public static Modifier C(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return ComposeBridge.padding(modifier, (mask & 1) != 0 ? 0.0f : start, (mask & 2) != 0 ? 0.0f : top,
                (mask & 4) != 0 ? 0.0f : end, (mask & 8) != 0 ? 0.0f : bottom);
    }

    public static Modifier x(Modifier modifier, PaddingValues paddingValues) {
        return PaddingKt.padding(modifier, paddingValues);
    }

    public static PaddingValues d(float horizontal, float vertical, int mask) {
        return ComposeBridge.paddingValues((mask & 1) != 0 ? 0.0f : horizontal, (mask & 2) != 0 ? 0.0f : vertical);
    }

    public static PaddingValues f(float start, float top, float end, float bottom, int mask) {
        return ComposeBridge.paddingValues((mask & 1) != 0 ? 0.0f : start, (mask & 2) != 0 ? 0.0f : top,
                (mask & 4) != 0 ? 0.0f : end, (mask & 8) != 0 ? 0.0f : bottom);
    }

    public static Modifier i(Modifier modifier, float ratio) {
        return AspectRatioKt.aspectRatio(modifier, ratio, false);
    }
}
