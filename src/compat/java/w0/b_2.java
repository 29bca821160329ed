// Stands for androidx.compose.ui.Alignment.Companion (R8 names in declaration order): p = TopStart, q = TopCenter,
// r = TopEnd, s = CenterStart, t = Center, u = CenterEnd, v = BottomStart, w = BottomCenter, x = BottomEnd, y = Top,
// z = CenterVertically, A = Bottom, B = Start, C = CenterHorizontally, D = End.
package w0;

import androidx.compose.ui.Alignment;

public final class b_2 {
    private b_2() {
    }

    public static final Alignment p = Alignment.Companion.getTopStart();
    public static final Alignment q = Alignment.Companion.getTopCenter();
    public static final Alignment r = Alignment.Companion.getTopEnd();
    public static final Alignment s = Alignment.Companion.getCenterStart();
    public static final Alignment t = Alignment.Companion.getCenter();
    public static final Alignment u = Alignment.Companion.getCenterEnd();
    public static final Alignment v = Alignment.Companion.getBottomStart();
    public static final Alignment w = Alignment.Companion.getBottomCenter();
    public static final Alignment x = Alignment.Companion.getBottomEnd();
    public static final Alignment.Vertical y = Alignment.Companion.getTop();
    public static final Alignment.Vertical z = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical A = Alignment.Companion.getBottom();
    public static final Alignment.Horizontal B = Alignment.Companion.getStart();
    public static final Alignment.Horizontal C = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal D = Alignment.Companion.getEnd();
}
